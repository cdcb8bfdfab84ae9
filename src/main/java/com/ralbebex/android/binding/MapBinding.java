/*
 * Abstract data-binding base for a map screen. It holds the map view, its container, and image
 * buttons for zoom in, zoom out, locate, compass, layer and scale. The constructor passes the
 * binding component, root and field count to ViewDataBinding, then stores each view argument in
 * the matching public final field.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final AppCompatImageView zoomInButton;

  @NonNull
  public final AppCompatImageView zoomOutButton;

  @NonNull
  public final AppCompatImageView locateButton;

  @NonNull
  public final AppCompatImageView compassButton;

  @NonNull
  public final AppCompatImageView layerButton;

  @NonNull
  public final AppCompatImageView scaleButton;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * Arguments are stored by position: the map view, the container, the six buttons in field order,
   * then the controls layout.
   */
  protected MapBinding(Object bindingComponent, View root, int localFieldCount
      , MapView m_view
      , LinearLayout m_container
      , AppCompatImageView z_in_button
      , AppCompatImageView z_out_button
      , AppCompatImageView l_button
      , AppCompatImageView c_button
      , AppCompatImageView l_layer_button
      , AppCompatImageView s_button
      , LinearLayout c_layout) {
    super(bindingComponent, root, localFieldCount);
    this.mapView = m_view;
    this.mapContainer = m_container;
    this.zoomInButton = z_in_button;
    this.zoomOutButton = z_out_button;
    this.locateButton = l_button;
    this.compassButton = c_button;
    this.layerButton = l_layer_button;
    this.scaleButton = s_button;
    this.controlsLayout = c_layout;
  }
}
