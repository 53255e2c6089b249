package com.dravetra.dravetra.core.eventbus;

/**
 * Theme Tab跳转到My Looks的Dialog
 */
public class ThemeTabDialogEvent {
}
