/*
 * Binds a layout with a LinearLayout root and a FrameLayout container into which the
 * view_device_chart layout is included. The public constructor has mapBindings walk the view tree
 * into a three-slot array, and the private constructor spreads those slots over its own fields and
 * the superclass. A single dirty flag records whether a rebind is due. invalidateAll,
 * hasPendingBindings and executeBindings each also forward to the inherited toolbarInclude
 * binding, so it refreshes together with this one.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralbebex.lampremote.R;

@SuppressWarnings("all")
public class DeviceChartBinding extends ToolbarIncludeBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
	@Nullable
	private static final SparseIntArray VIEWS_BY_ID;

	static {
		// Slot 1, the FrameLayout, hosts the include, and the included layout's binding lands in
		// slot 2 of the array that mapBindings returns.
		INCLUDES.setIncludes(1, new String[]{"view_device_chart"}, new int[]{2}, new int[]{R.layout.view_device_chart});
		VIEWS_BY_ID = null;
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final FrameLayout chartContainer;

	public DeviceChartBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_BY_ID));
	}

	private DeviceChartBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 1
				, (AbstractChartPanelBinding) bindings[2]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.chartContainer = (FrameLayout) bindings[1];
		this.chartContainer.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
		ViewDataBinding.executeBindingsOn(this.toolbarInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.toolbarInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value marks a pending rebind, and executeBindings resets it to zero.
			this.dirtyFlags = 2L;
		}
		this.toolbarInclude.invalidateAll();
		requestRebind();
	}

}
