package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivityRuleResponse;
import com.dravetra.dravetra.core.http.ResponseListener;

/**
 * presenter must be set before onResponse runs, since mView is read through it; the superclass
 * receives no view.
 */
class LoginPresenter$10 extends ResponseListener<BaseBean_New<ActivityRuleResponse>> {

    LoginPresenter presenter;

    protected LoginPresenter$10() {
        super(null);
    }

    @Override
    protected void onResponse(BaseBean_New baseBean) {
        if (baseBean.isSuccess() && baseBean.getData() != null) {
            ((LoginContract.View) presenter.mView).setCouponInfo(true, (ActivityRuleResponse) baseBean.getData());
        } else {
            ((LoginContract.View) presenter.mView).setCouponInfo(false, null);
        }
    }
}
