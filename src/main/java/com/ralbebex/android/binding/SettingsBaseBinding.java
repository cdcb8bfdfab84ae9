/*
 * Holds the settings screen's views for a data binding: an included toolbar binding, a divider
 * view, two edit texts, thirteen row layouts, two SwitchCompat toggles, one SwitchButton and a
 * cache size text. A subclass constructor passes all twenty-one in one call, and each is stored
 * once in a final field. The toolbar binding is also registered as contained, so this binding
 * coordinates its rebinds. The fields are grouped by widget type, not by their position on screen.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.switchbutton.SwitchButton;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    /**
     * This is the child binding that SettingsBinding forwards invalidation, pending checks and
     * execution to.
     */
    @NonNull
    public final AppBarToolbarBindingBase includedToolbar;

    @NonNull
    public final View fingerprintDivider;

    /**
     * Assigned from the constructor parameter allertKeepTimeInput.
     */
    @NonNull
    public final AppCompatEditText alertKeepTimeInput;
    @NonNull
    public final AppCompatEditText notifyThresholdInput;

    @NonNull
    public final LinearLayout cacheLayout;
    @NonNull
    public final LinearLayout clearPwdLayout;
    @NonNull
    public final LinearLayout createFingerprintLayout;
    @NonNull
    public final LinearLayout createPwdLayout;
    @NonNull
    public final LinearLayout feedbackLayout;
    @NonNull
    public final LinearLayout languageLayout;
    @NonNull
    public final LinearLayout mapLayout;
    @NonNull
    public final LinearLayout notificationLayout;
    @NonNull
    public final LinearLayout pushSettingLayout;
    @NonNull
    public final LinearLayout resetPwdLayout;
    @NonNull
    public final LinearLayout shareDownloadLayout;
    @NonNull
    public final LinearLayout updateFromBrowserLayout;
    @NonNull
    public final LinearLayout versionUpdateLayout;

    @NonNull
    public final SwitchCompat alertTipSwitch;
    @NonNull
    public final SwitchCompat dynamicBackgroundSwitch;
    /**
     * Unlike the other two switches, this is a SwitchButton from the common widget package, so it
     * offers that class's API rather than SwitchCompat's.
     */
    @NonNull
    public final SwitchButton fingerprintSwitch;

    @NonNull
    public final TextView cacheSizeText;

    /**
     * Twenty-one views follow localFieldCount, and the thirteen LinearLayout parameters appear in
     * alphabetical order of name, which differs from their slot order in SettingsBinding. Because
     * they all share one type, a swapped argument still compiles but attaches the wrong row to a
     * field.
     */
    protected SettingsBaseBinding(Object bindingComponent, View view, int localFieldCount, AppBarToolbarBindingBase includedToolbar,
                                  View fingerprintDivider,
                                  AppCompatEditText allertKeepTimeInput,
                                  AppCompatEditText notifyThresholdInput,
                                  LinearLayout cacheLayout,
                                  LinearLayout clearPwdLayout,
                                  LinearLayout createFingerprintLayout,
                                  LinearLayout createPwdLayout,
                                  LinearLayout feedbackLayout,
                                  LinearLayout languageLayout,
                                  LinearLayout mapLayout,
                                  LinearLayout notificationLayout,
                                  LinearLayout pushSettingLayout,
                                  LinearLayout resetPwdLayout,
                                  LinearLayout shareDownloadLayout,
                                  LinearLayout updateFromBrowserLayout,
                                  LinearLayout versionUpdateLayout,
                                  SwitchCompat alertTipSwitch,
                                  SwitchCompat dynamicBackgroundSwitch,
                                  SwitchButton fingerprintSwitch,
                                  TextView cacheSizeText) {
        super(bindingComponent, view, localFieldCount);
        this.includedToolbar = includedToolbar;
        // Registering the child right after assignment lets the toolbar binding defer its rebinds
        // to this binding.
        setContainedBinding(this.includedToolbar);
        this.fingerprintDivider = fingerprintDivider;
        this.alertKeepTimeInput = allertKeepTimeInput;
        this.notifyThresholdInput = notifyThresholdInput;
        this.cacheLayout = cacheLayout;
        this.clearPwdLayout = clearPwdLayout;
        this.createFingerprintLayout = createFingerprintLayout;
        this.createPwdLayout = createPwdLayout;
        this.feedbackLayout = feedbackLayout;
        this.languageLayout = languageLayout;
        this.mapLayout = mapLayout;
        // Assignment order does not follow parameter order here. Every field is still assigned
        // exactly once, as each final field requires.
        this.versionUpdateLayout = versionUpdateLayout;
        this.notificationLayout = notificationLayout;
        this.pushSettingLayout = pushSettingLayout;
        this.resetPwdLayout = resetPwdLayout;
        this.shareDownloadLayout = shareDownloadLayout;
        this.updateFromBrowserLayout = updateFromBrowserLayout;
        this.alertTipSwitch = alertTipSwitch;
        this.dynamicBackgroundSwitch = dynamicBackgroundSwitch;
        this.fingerprintSwitch = fingerprintSwitch;
        this.cacheSizeText = cacheSizeText;
    }
}
