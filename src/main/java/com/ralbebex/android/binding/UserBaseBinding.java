/*
 * Holds the user page's views as public final fields, set once by the protected constructor. The
 * included toolbar's binding is stored as a field and registered as contained, so it refreshes
 * together with this binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ShapedImageView;

/**
 * Base for the user page: avatar, name and phone, the account actions and the included
 * transparent toolbar.
 */
public abstract class UserBaseBinding extends ViewDataBinding {

    /**
     * Nine views follow localFieldCount, and six of them are TextViews. Misordered text arguments
     * still compile but bind the wrong row.
     */
    protected UserBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvSetting
        , Button userBtnLogout
        , ShapedImageView userSivAvatar
        , AppBarToolbarBindingBase includeToolbar
        , TextView userTvModifyName
        , TextView userTvModifyPsw
        , TextView userTvPhone
        , TextView userTvUnbingPhone
        , TextView userTvName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvSetting = tvSetting;
        this.userBtnLogout = userBtnLogout;
        this.userSivAvatar = userSivAvatar;
        this.includeToolbar = includeToolbar;
        // Marking the toolbar binding as contained routes its rebind requests through this
        // binding. It reads the field, so it must come after the assignment.
        setContainedBinding(this.includeToolbar);
        this.userTvModifyName = userTvModifyName;
        this.userTvModifyPsw = userTvModifyPsw;
        this.userTvPhone = userTvPhone;
        this.userTvUnbingPhone = userTvUnbingPhone;
        this.userTvName = userTvName;
    }

    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final Button userBtnLogout;
    @NonNull
    public final ShapedImageView userSivAvatar;
    @NonNull
    public final AppBarToolbarBindingBase includeToolbar;
    @NonNull
    public final TextView userTvModifyName;
    @NonNull
    public final TextView userTvModifyPsw;
    @NonNull
    public final TextView userTvPhone;
    @NonNull
    public final TextView userTvUnbingPhone;
    @NonNull
    public final TextView userTvName;
}
