package com.evlavik.carhome.ui.mvp.base;

/**
 * Marker interface for MVP views.
 */
public interface IMvpView {
}
