/*
 * Binds a login screen whose FrameLayout root holds a background image, an avatar, account and
 * password fields in TextInputLayouts, a message label, a login button, and guide, register and
 * find-password links. Eleven ids take slots 1 to 11 and the root takes slot 0, which gives the 12
 * passed to mapBindings. The private constructor passes these views to ProfileEditBinding and
 * keeps the root in a private field. The dirty flag only tracks whether a rebind was requested.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbebex.common.widget.ShapedImageView;
import com.ralbebex.lampremote.R;

@SuppressWarnings("all")
public class LoginBinding extends ProfileEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;
  static {
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.login_iv_bg, 1);
    VIEWS_BY_ID.put(R.id.iv_avatar, 2);
    VIEWS_BY_ID.put(R.id.login_til_username, 3);
    VIEWS_BY_ID.put(R.id.login_et_account, 4);
    VIEWS_BY_ID.put(R.id.login_til_password, 5);
    VIEWS_BY_ID.put(R.id.login_et_password, 6);
    VIEWS_BY_ID.put(R.id.login_tv_msg, 7);
    VIEWS_BY_ID.put(R.id.login_btn_login, 8);
    VIEWS_BY_ID.put(R.id.user_guide, 9);
    VIEWS_BY_ID.put(R.id.login_register, 10);
    VIEWS_BY_ID.put(R.id.login_find_psw, 11);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public LoginBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_BY_ID));
  }
  private LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third view argument is null, so the superclass gets no view in that position from this
    // layout. The other arguments are cast from their slots; for example, login_btn_login at slot
    // 8 becomes the AppCompatButton.
    super(bindingComponent, root, 0
        , (ShapedImageView) bindings[2]
        , (AppCompatButton) bindings[8]
        , null
        , (AppCompatEditText) bindings[4]
        , (AppCompatEditText) bindings[6]
        , (TextView) bindings[11]
        , (ImageView) bindings[1]
        , (TextView) bindings[10]
        , (TextInputLayout) bindings[5]
        , (TextInputLayout) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the lookup tag on the root before setRootTag records this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1L;
    }
    requestRebind();
}

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so executing only marks the binding clean.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private   long dirtyFlags = 0xffffffffffffffffL;
}
