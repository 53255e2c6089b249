package com.dravetra.dravetra.ui.detail;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.language.view.FontTextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product detail screen. The part shown here fills the model-info section, which has two
 * alternative layouts, each with its own CM/IN toggle and its own adapter.
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.tv_model_size_start)
    FontTextView tvModelSizeStart;
    @BindView(R.id.tv_model_size_end)
    FontTextView tvModelSizeEnd;
    @BindView(R.id.tv_model_new_size_start)
    FontTextView tvModelNewSizeStart;
    @BindView(R.id.tv_model_new_size_end)
    FontTextView tvModelNewSizeEnd;
    @BindView(R.id.ll_model)
    LinearLayout llModel;
    @BindView(R.id.ll_model_new)
    LinearLayout llModelNew;

    /**
     * This adapter backs the older model layout. modelNewAdapter backs the layout used when the
     * position is 1. Only the adapter for the visible layout is updated.
     */
    private ProductDetailModelAdapter modelAdapter;
    private ProductDetailModelAdapter modelNewAdapter;
    private List<ModelResponse> modelResponseList;
    private ProductDetailBean productDetailBean;
    private ProductDetailBean.CommodityBean selectSkc;

    /**
     * Rebuilds the model section for the selected colour. It puts that colour's wearing sizes into
     * copies of the model rows, picks the layout from the position, and sets the unit labels and
     * toggle state from the first model.
     */
    private void showModelInfo() {
        List<ModelResponse> data = new ArrayList<>();
        if (modelResponseList != null && modelResponseList.size() > 0) {

            // The first model alone decides the unit labels and which toggle button is
            // highlighted, for the whole list. Its show type is also changed in place by the click
            // handlers below. Because this object stays in modelResponseList, the choice is still
            // there the next time this method runs.
            final ModelResponse modelResponse = modelResponseList.get(0);
            // selectSkc is read here without a null check. It must be set whenever the model list
            // is non-empty.
            if (selectSkc.getRelateModels() != null && selectSkc.getRelateModels().size() != 0){
                for (int i = 0;i < modelResponseList.size();i++){
                    ModelResponse res = modelResponseList.get(i);
                    // Each model is copied so that the wearing-size override below changes only
                    // the rows shown. The entries in modelResponseList keep their own size, so
                    // choosing another colour later starts again from the original values.
                    ModelResponse modelResponse1 = new ModelResponse();
                    modelResponse1.setShowSizeType(res.getShowSizeType());
                    modelResponse1.setSizeType(res.getSizeType());
                    modelResponse1.setSize(res.getSize());
                    modelResponse1.setHeight(res.getHeight());
                    modelResponse1.setBust(res.getBust());
                    modelResponse1.setHips(res.getHips());
                    modelResponse1.setImage(res.getImage());
                    modelResponse1.setModelCode(res.getModelCode());
                    modelResponse1.setName(res.getName());
                    modelResponse1.setWaist(res.getWaist());
                    modelResponse1.setWeight(res.getWeight());
                    data.add(modelResponse1);
                }

                //模特编号对应的试穿尺码，有则替换模特的尺码
                Map<String, String> sizeMap = new HashMap<>();
                // If two entries share a model code, the later wearing size overwrites the earlier
                // one. A model with no entry here keeps its size.
                for (ProductDetailBean.RelateModelsBean bean : selectSkc.getRelateModels()){
                    sizeMap.put(bean.getModelCode(),bean.getWearingSize());
                }
                // The data list was filled in the same order as modelResponseList, so index i
                // refers to the same model in both lists. The size is replaced only when the model
                // code is non-empty and this colour maps it to a non-empty wearing size. Otherwise
                // the model's own size is kept.
                for (int i = 0;i < modelResponseList.size();i++){
                    if (!TextUtils.isEmpty(modelResponseList.get(i).getModelCode()) && !TextUtils.isEmpty(sizeMap.get(modelResponseList.get(i).getModelCode()))){
                        data.get(i).setSize(sizeMap.get(modelResponseList.get(i).getModelCode()));
                    }
                }
            }else {
                // With no related models there is nothing to override, so the adapter gets the
                // same list object rather than a copy.
                data = modelResponseList;
            }

            // Only position 1 uses the new layout. A null productDetailBean or any other position
            // falls back to the older layout. Exactly one of the two layouts is left visible.
            if (productDetailBean != null && productDetailBean.getPosition() == 1){
                llModel.setVisibility(View.GONE);
                llModelNew.setVisibility(View.VISIBLE);
                // In both branches, show type 1 goes with the CM label and 2 goes with the IN
                // label. For example, with size type 1 CM is the start button, so tapping it sets
                // 1. With any other size type CM is the end button, so tapping the end sets 1.
                if (modelResponse.getSizeType() == 1){
                    tvModelNewSizeStart.setText("CM");
                    tvModelNewSizeEnd.setText("IN");
                    // Only a show type of exactly 2 highlights IN here. Any other value, including
                    // 0, falls back to highlighting CM.
                    if (modelResponse.getShowSizeType() == 2){
                        tvModelNewSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_unselect));
                        tvModelNewSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_select));
                        tvModelNewSizeStart.setTextColor(getResources().getColor(R.color.color1F1F1F));
                        tvModelNewSizeEnd.setTextColor(getResources().getColor(R.color.colorWhite));
                    }else{
                        tvModelNewSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_select));
                        tvModelNewSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_unselect));
                        tvModelNewSizeStart.setTextColor(getResources().getColor(R.color.colorWhite));
                        tvModelNewSizeEnd.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    }
                    // Setting a listener replaces the one from an earlier call, so repeated calls
                    // do not stack handlers.
                    tvModelNewSizeStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap sets both the selected and the default size to the chosen
                            // unit. After any tap, the adapter's default no longer follows the
                            // first model's size type.
                            modelResponse.setShowSizeType(1);
                            modelNewAdapter.setSelectedSize(1);
                            modelNewAdapter.setDefaultSize(1);
                            modelNewAdapter.notifyDataSetChanged();
                            tvModelNewSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_select));
                            tvModelNewSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_unselect));
                            tvModelNewSizeStart.setTextColor(getResources().getColor(R.color.colorWhite));
                            tvModelNewSizeEnd.setTextColor(getResources().getColor(R.color.color1F1F1F));
                        }
                    });
                    tvModelNewSizeEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modelResponse.setShowSizeType(2);
                            modelNewAdapter.setSelectedSize(2);
                            modelNewAdapter.setDefaultSize(2);
                            modelNewAdapter.notifyDataSetChanged();
                            tvModelNewSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_unselect));
                            tvModelNewSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_select));
                            tvModelNewSizeStart.setTextColor(getResources().getColor(R.color.color1F1F1F));
                            tvModelNewSizeEnd.setTextColor(getResources().getColor(R.color.colorWhite));
                        }
                    });
                }else {
                    tvModelNewSizeStart.setText("IN");
                    tvModelNewSizeEnd.setText("CM");
                    // This is the mirror of the size-type-1 case. Only a show type of exactly 1
                    // highlights CM, which is now the end button. Every other value highlights IN
                    // at the start.
                    if (modelResponse.getShowSizeType() == 1){
                        tvModelNewSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_unselect));
                        tvModelNewSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_select));
                        tvModelNewSizeStart.setTextColor(getResources().getColor(R.color.color1F1F1F));
                        tvModelNewSizeEnd.setTextColor(getResources().getColor(R.color.colorWhite));
                    }else{
                        tvModelNewSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_select));
                        tvModelNewSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_unselect));
                        tvModelNewSizeStart.setTextColor(getResources().getColor(R.color.colorWhite));
                        tvModelNewSizeEnd.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    }
                    tvModelNewSizeStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modelResponse.setShowSizeType(2);
                            modelNewAdapter.setSelectedSize(2);
                            modelNewAdapter.setDefaultSize(2);
                            modelNewAdapter.notifyDataSetChanged();
                            tvModelNewSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_select));
                            tvModelNewSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_unselect));
                            tvModelNewSizeStart.setTextColor(getResources().getColor(R.color.colorWhite));
                            tvModelNewSizeEnd.setTextColor(getResources().getColor(R.color.color1F1F1F));
                        }
                    });
                    tvModelNewSizeEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modelResponse.setShowSizeType(1);
                            modelNewAdapter.setSelectedSize(1);
                            modelNewAdapter.setDefaultSize(1);
                            modelNewAdapter.notifyDataSetChanged();
                            tvModelNewSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_unselect));
                            tvModelNewSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_select));
                            tvModelNewSizeStart.setTextColor(getResources().getColor(R.color.color1F1F1F));
                            tvModelNewSizeEnd.setTextColor(getResources().getColor(R.color.colorWhite));
                        }
                    });
                }
                // The adapter is given the stored show type and size type, not the toggle's
                // current state. This keeps a rebuild in line with the model's values.
                modelNewAdapter.setSelectedSize(modelResponse.getShowSizeType());
                // The default size starts from the size type, but a later tap on either toggle
                // changes it to the chosen show type.
                modelNewAdapter.setDefaultSize(modelResponse.getSizeType());
                modelNewAdapter.setNewData(data);

            }else {
                llModelNew.setVisibility(View.GONE);
                llModel.setVisibility(View.VISIBLE);
                if (modelResponse.getSizeType() == 1){
                    tvModelSizeStart.setText("CM");
                    tvModelSizeEnd.setText("IN");
                    if (modelResponse.getShowSizeType() == 2){
                        tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_unselect));
                        tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_select));
                        tvModelSizeStart.setTextColor(getResources().getColor(R.color.color1F1F1F));
                        tvModelSizeEnd.setTextColor(getResources().getColor(R.color.colorWhite));
                    }else{
                        tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_select));
                        tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_unselect));
                        tvModelSizeStart.setTextColor(getResources().getColor(R.color.colorWhite));
                        tvModelSizeEnd.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    }
                    tvModelSizeStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modelResponse.setShowSizeType(1);
                            modelAdapter.setSelectedSize(1);
                            modelAdapter.setDefaultSize(1);
                            modelAdapter.notifyDataSetChanged();
                            tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_select));
                            tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_unselect));
                            tvModelSizeStart.setTextColor(getResources().getColor(R.color.colorWhite));
                            tvModelSizeEnd.setTextColor(getResources().getColor(R.color.color1F1F1F));
                        }
                    });
                    tvModelSizeEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modelResponse.setShowSizeType(2);
                            modelAdapter.setSelectedSize(2);
                            modelAdapter.setDefaultSize(2);
                            modelAdapter.notifyDataSetChanged();
                            tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_unselect));
                            tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_select));
                            tvModelSizeStart.setTextColor(getResources().getColor(R.color.color1F1F1F));
                            tvModelSizeEnd.setTextColor(getResources().getColor(R.color.colorWhite));
                        }
                    });
                }else {
                    tvModelSizeStart.setText("IN");
                    tvModelSizeEnd.setText("CM");
                    if (modelResponse.getShowSizeType() == 1){
                        tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_unselect));
                        tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_select));
                        tvModelSizeStart.setTextColor(getResources().getColor(R.color.color1F1F1F));
                        tvModelSizeEnd.setTextColor(getResources().getColor(R.color.colorWhite));
                    }else{
                        tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_select));
                        tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_unselect));
                        tvModelSizeStart.setTextColor(getResources().getColor(R.color.colorWhite));
                        tvModelSizeEnd.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    }
                    tvModelSizeStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modelResponse.setShowSizeType(2);
                            modelAdapter.setSelectedSize(2);
                            modelAdapter.setDefaultSize(2);
                            modelAdapter.notifyDataSetChanged();
                            tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_select));
                            tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_unselect));
                            tvModelSizeStart.setTextColor(getResources().getColor(R.color.colorWhite));
                            tvModelSizeEnd.setTextColor(getResources().getColor(R.color.color1F1F1F));
                        }
                    });
                    tvModelSizeEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modelResponse.setShowSizeType(1);
                            modelAdapter.setSelectedSize(1);
                            modelAdapter.setDefaultSize(1);
                            modelAdapter.notifyDataSetChanged();
                            tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_model_size_start_unselect));
                            tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_model_size_end_select));
                            tvModelSizeStart.setTextColor(getResources().getColor(R.color.color1F1F1F));
                            tvModelSizeEnd.setTextColor(getResources().getColor(R.color.colorWhite));
                        }
                    });
                }
                modelAdapter.setSelectedSize(modelResponse.getShowSizeType());
                modelAdapter.setDefaultSize(modelResponse.getSizeType());
                modelAdapter.setNewData(data);
            }
        }else {
            // With a null or empty model list both layouts are hidden, and neither adapter
            // receives data.
            llModel.setVisibility(View.GONE);
            llModelNew.setVisibility(View.GONE);
        }
    }
}
