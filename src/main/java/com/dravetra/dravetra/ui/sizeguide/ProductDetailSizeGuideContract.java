/*
 * Pairs the size guide view and presenter; neither interface adds methods beyond its base type.
 */
package com.dravetra.dravetra.ui.sizeguide;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface ProductDetailSizeGuideContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
