/*
 * Contract for a home header view that renders a HomeCommonModel with its list position, group and
 * lifecycle context.
 */
package com.dravetra.dravetra.ui.home;

import androidx.lifecycle.Lifecycle;

import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

public interface HomeHeadView {

    /**
     * 数据绑定
     */
    void bindHeadData(HomeCommonModel model, String essentialIds, Lifecycle lifecycle, int pos, Long groupId, String groupName);

}
