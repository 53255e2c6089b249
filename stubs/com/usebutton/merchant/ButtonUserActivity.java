// Stand-in for Button's merchant library (com.usebutton.merchant, button-merchant, not served here): the
// user activity calls the app makes. Nothing is reported.
package com.usebutton.merchant;

import java.util.List;

public class ButtonUserActivity {

    ButtonUserActivity() {
    }

    public void productViewed(ButtonProductCompatible product) {
    }

    public void productAddedToCart(ButtonProductCompatible product) {
    }

    public void cartViewed(List<ButtonProductCompatible> products) {
    }
}
