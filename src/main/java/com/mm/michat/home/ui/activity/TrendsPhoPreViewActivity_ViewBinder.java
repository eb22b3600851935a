/*
 * Gives ButterKnife the binder for TrendsPhoPreViewActivity. The untyped bind casts its target and
 * delegates to bindTarget, which returns a new TrendsPhoPreViewActivityBinding as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TrendsPhoPreViewActivityBinding;

public final class TrendsPhoPreViewActivity_ViewBinder
  implements ViewBinder
{
  public Unbinder bindTarget(final Finder finder, TrendsPhoPreViewActivity target, Object source)
  {
    return new TrendsPhoPreViewActivityBinding(target, finder, source);
  }
  
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindTarget(finder, (TrendsPhoPreViewActivity)target, source);
  }
}
