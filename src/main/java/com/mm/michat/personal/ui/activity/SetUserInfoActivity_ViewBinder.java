/*
 * Butter Knife's view binder for SetUserInfoActivity: bind hands the screen, the finder and the
 * view source to SetUserInfoActivityBinding and returns that as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SetUserInfoActivityBinding;

public final class SetUserInfoActivity_ViewBinder implements ViewBinder<SetUserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, SetUserInfoActivity target, Object source) {
    return new SetUserInfoActivityBinding<>(target, finder, source);
  }
}
