// Stand-in for Button's merchant library (com.usebutton.merchant, button-merchant, not served here): the type
// of a product in user activity calls.
package com.usebutton.merchant;

public interface ButtonProductCompatible {
}
