/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.brametra.kjvbible.screen.home.event;

public class ToggleMenu {
}
