/*
 * Hosts a React Native component named "topic_page", loaded from an asset bundle, under a native
 * title bar. At startup it passes the component three tag maps serialized as JSON strings. Public
 * methods let callers set the title text and use a callback to read the user's cart id, token,
 * email and cart quantity. Other public methods write those values back. Each read and write goes
 * through the presenter's data manager.
 */
package com.dravetra.dravetra.ui.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.jetbrains.annotations.Nullable;

public class TopicPageReactActivity extends BaseAsyncReactActivity<TopicPageReactPresenter> implements TopicPageReactContract.View{

    private TopTitleBar mTitleBar;

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // For the ASSET script type, the path and the URL both name the same bundle file.
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.topic_page.bundle";
        bundle.scriptUrl = "dravetra.topic_page.bundle";
        return bundle;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void initComponent(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String err) {

    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "topic_page";
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // The keys tagType1Config, tagType2Config and tagType3Config carry the top, side and
        // bottom tag maps, each serialized to a JSON string with fastjson.
        bundle.putString("tagType1Config", JSON.toJSONString(TagListInternal.getInstance().getTopTagMap()));
        bundle.putString("tagType2Config", JSON.toJSONString(TagListInternal.getInstance().getSideTagMap()));
        bundle.putString("tagType3Config", JSON.toJSONString(TagListInternal.getInstance().getBottomTagMap()));
        return bundle;
    }

    @Override
    protected View setTitleBarView() {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        // mTitleBar stays null until this method runs, which is why setTitleText checks it first.
        mTitleBar = (TopTitleBar) layout.findViewById(R.id.title_bar);
        mTitleBar.setOnActionBackClickListener(v -> finish());
        return layout;
    }


    public void setTitleText(String s){
        // A title set before the title bar exists is dropped, not saved for later.
        if(mTitleBar != null) mTitleBar.setTitleName(s);
    }


    public void getNativeUserCacheInformation(com.facebook.react.bridge.Callback obj){
        // The callback receives a single WritableMap argument, so the map sits alone in the
        // argument array passed to invoke.
        Object[] args = { Arguments.createMap()};
        ((WritableMap)args[0]).putString("cartId",mPresenter.getCartId());
        ((WritableMap)args[0]).putString("token",mPresenter.getToken());
        ((WritableMap)args[0]).putString("email",mPresenter.getEmail());
        ((WritableMap)args[0]).putInt("cartQuantity",mPresenter.getCartQuantity());

        obj.invoke(args);
    }

    public void updateNativeUserCacheInformation(ReadableMap data){
        // Each string becomes "" when its key is missing or holds null, and the checks below then
        // skip it.
        final String cartId =  data.hasKey("cartId")&&!data.isNull("cartId")? data.getString("cartId") : "";
        final String token =  data.hasKey("token")&&!data.isNull("token")? data.getString("token") : "";
        final String email = data.hasKey("email")&&!data.isNull("email")? data.getString("email") : "";
        // cartQuantity takes priority, then quantity, then 0. For example, {cartQuantity: 2,
        // quantity: 3} gives 2, {quantity: 3} gives 3, and {} gives 0.
        final int cartQuantity = data.hasKey("cartQuantity")&&!data.isNull("cartQuantity")? data.getInt("cartQuantity")
                : data.hasKey("quantity")&&!data.isNull("quantity")? data.getInt("quantity") : 0 ;
        // Only non-empty values are saved, so a missing field never overwrites the stored value.
        // For the same reason, a quantity of 0 is never written through this method.
        if(!TextUtils.isEmpty(cartId)){ mPresenter.setCartId(cartId); }
        if(!TextUtils.isEmpty(email)){ mPresenter.setEmail(email); }
        if(!TextUtils.isEmpty(token)){ mPresenter.setToken(token); }
        if(cartQuantity != 0){ mPresenter.setCartQuantity(cartQuantity);}

    }
}
