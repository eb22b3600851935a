/*
 * Lets ButterKnife bind a CountryCodeActivity by creating a CountryCodeActivityBinding from the
 * target, finder and source and returning it as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CountryCodeActivityBinding;

public final class CountryCodeActivity_ViewBinder implements ViewBinder<CountryCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, CountryCodeActivity target, Object source) {
    return new CountryCodeActivityBinding<>(target, finder, source);
  }
}
