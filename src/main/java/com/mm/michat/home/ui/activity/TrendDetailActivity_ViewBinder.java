/*
 * Gives ButterKnife the binder for TrendDetailActivity. The untyped bind casts its target and
 * delegates to bindTarget, which returns a new TrendDetailActivityBinding as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TrendDetailActivityBinding;

public final class TrendDetailActivity_ViewBinder
  implements ViewBinder
{
  public Unbinder bindTarget(final Finder finder, TrendDetailActivity target, Object source)
  {
    return new TrendDetailActivityBinding(target, finder, source);
  }
  
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindTarget(finder, (TrendDetailActivity)target, source);
  }
}
