/*
 * Marker type that presenters attach to; it declares no members.
 */
package com.ralbebex.common.base;

public interface BaseView<T extends BasePresenter> {
}
