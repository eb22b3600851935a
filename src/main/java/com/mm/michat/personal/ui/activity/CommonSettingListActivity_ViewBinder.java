/*
 * Lets ButterKnife bind a CommonSettingListActivity by creating a CommonSettingListActivityBinding
 * from the target, finder and source and returning it as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CommonSettingListActivityBinding;

public final class CommonSettingListActivity_ViewBinder implements ViewBinder<CommonSettingListActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonSettingListActivity target, Object source) {
    return new CommonSettingListActivityBinding<>(target, finder, source);
  }
}
