/*
 * Holds home-page module data as plain mutable objects: six public static nested classes whose
 * only behavior is reading and writing fields through getters and setters. HomeCommonModuleBean
 * sits at the center, pointing to a list of ElementListBean items, one ComponentInfoBean, one
 * HomeSweaterSeasonBannerBean, one HomeSweaterSeasonCountdownBean, a ShopLookBean and lists of
 * HomeNewInBean.NewInProductBean, while HomeChannelShowBean pairs two ElementListBean references
 * with two int positions. No method validates, copies, converts or derives a value, so a getter
 * returns exactly what the last setter stored, or the Java default of null, 0, 0.0 or false when
 * none ran. Nested objects and lists are shared by reference, and no call order is required.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, so instantiating it
 * yields an empty object and callers refer to the nested types as HomeModuleBean.ElementListBean
 * and so on. Each nested class is static, so it can be created with new without an outer instance.
 */
public class HomeModuleBean {

    /**
     * Pairs two ElementListBean slots with two int positions, matched only by their 1 and 2
     * suffixes; nothing here checks that a position is a valid index into any list. A new instance
     * has both elements null and both positions 0, so after only setElementBean1(a) the call
     * getPosition1() returns 0, which looks the same as an explicitly stored 0.
     */
    public static class HomeChannelShowBean{

        private ElementListBean elementBean1;
        private ElementListBean elementBean2;
        /**
         * Plain ints with no range check: a negative value such as -1 is stored and returned
         * unchanged, so any meaning for out-of-range positions lies with the reader.
         */
        private int position1;
        private int position2;

        public ElementListBean getElementBean1() {
            return elementBean1;
        }

        /**
         * Keeps the caller's reference rather than a copy, so later changes made through that
         * ElementListBean show up via getElementBean1; passing null empties the slot again.
         */
        public void setElementBean1(ElementListBean elementBean1) {
            this.elementBean1 = elementBean1;
        }

        public ElementListBean getElementBean2() {
            return elementBean2;
        }

        /**
         * Same reference semantics as setElementBean1; the two slots are independent, so one
         * ElementListBean may be stored in both.
         */
        public void setElementBean2(ElementListBean elementBean2) {
            this.elementBean2 = elementBean2;
        }

        public int getPosition1() {
            return position1;
        }

        public void setPosition1(int position1) {
            this.position1 = position1;
        }

        public int getPosition2() {
            return position2;
        }

        public void setPosition2(int position2) {
            this.position2 = position2;
        }
    }

    /**
     * Describes one home module: scalar settings such as ids, sizes, colors, display flags and
     * timestamps, plus nested content in elementList, componentInfo, banner, countdown, products
     * and shopLookBean. Numeric and boolean fields fall back to 0, 0.0 or false when never set,
     * while every String, List and nested object falls back to null, so each must be null-checked
     * before it is dereferenced.
     */
    public static class HomeCommonModuleBean {

        private String id;

        private String componentId;

        /**
         * The preheat, activity and server times are longs kept apart from the matching Datetime
         * strings; no method converts one into the other, so setting preheatStartTimestamp leaves
         * preheatStartDatetime exactly as it was.
         */
        private long preheatStartTimestamp;

        private String collectionId;

        /**
         * Width and height are doubles here but Strings in ElementListBean and ints in
         * HomeSweaterSeasonBannerBean, so a width stored as 750 reads back as 750.0 and must be
         * converted before it is copied into either of the other beans.
         */
        private double width;

        private String componentName;

        private String uniqueId;

        /**
         * Stored independently of the preheat and activity times; nothing in this class compares
         * them, so any ordering such as preheat before start before end is checked, if at all, by
         * the code that reads these values.
         */
        private long serverTimestamp;

        private String preheatStartDatetime;

        private long activityEndTimestamp;

        private String newTag;

        private String activityStartDatetime;

        private String subTerminalId;

        private String saleColor;

        /**
         * A single nested object rather than a list; its collectionId is an int while this class
         * keeps collectionId as a String, so the value "42" here and 42 there match only after one
         * side is converted.
         */
        private ComponentInfoBean componentInfo;

        private ShopLookBean shopLookBean;

        private int spacing;

        private String materialGroupCode;

        private String marketingPositionType;

        /**
         * Read through isReport() and written through setReport(boolean), so JavaBeans
         * introspection sees a property named report while the field itself is named isReport;
         * code that matches by field name and code that matches by accessor name therefore use
         * different keys. The same pairing appears in every nested class that has this flag.
         */
        private boolean isReport;

        /**
         * The list given to setElementList is kept as the same instance and getElementList hands
         * that instance back, so adding or removing items through any holder changes what all
         * holders see; a null list and an empty list stay distinct.
         */
        private List<ElementListBean> elementList;

        private String activityTitle;

        /**
         * An int defaulting to 0 here, whereas ComponentInfoBean.style is a String, so comparing
         * the two needs a conversion, and an unset value reads 0 on this side but null on the
         * other.
         */
        private int style;

        private String wrapId;

        private String bannerExt;

        private int index;

        private String androidVideoUrl;

        private String activityEndDatetime;

        private String externalMaterialId;

        private String imageUrl;

        private int personGroupId;

        private long activityStartTimestamp;

        private String externalMaterialSource;

        private double height;

        private String linkUrl;

        private String saleColorAlpha;

        private int countdownType;

        /**
         * An int here but a String in ElementListBean; sorting the Strings as text puts "10"
         * before "9", while sorting these ints puts 9 before 10, so mixed ordering needs parsing
         * first.
         */
        private int sort;

        /**
         * The only boxed numeric field in the class, so it stays null when never set and can tell
         * an absent id apart from 0; unboxing it into an int while it is null throws
         * NullPointerException.
         */
        private Integer activityId;

        private String name;

        private String appJumpUrl;

        /**
         * Shares the caller's list like elementList; a module can carry products both here and
         * inside each ElementListBean, and nothing here merges the two.
         */
        private List<HomeNewInBean.NewInProductBean> products;

        private String toEndCopywriting;

        private String videoCoverImageUrl;

        private String toStartCopywriting;

        private String countdownCopywritingColor;

        private long countdownTs;

        private String countdownColor;

        /**
         * Holds its own activity timestamps, datetimes and to-start and to-end copy, which match
         * fields of this class by name; the two sets are separate storage, so setToEndCopywriting
         * on the module never changes countdown.getToEndCopywriting(), and the reverse holds too.
         */
        private HomeSweaterSeasonCountdownBean countdown;

        private HomeSweaterSeasonBannerBean banner;

        private String titleToCustomer;

        /**
         * These show flags, like titleShow and navigationShow below, are ints rather than
         * booleans, so any int is accepted and a flag never set reads 0.
         */
        private int elementNameShow;

        private String title;

        private int nameShow;

        private String titleColor;

        private int titleShow;

        private int navigationShow;

        public String getActivityEndDatetime() {
            return activityEndDatetime;
        }

        public long getActivityEndTimestamp() {
            return activityEndTimestamp;
        }

        /**
         * Returns null, not 0, when setActivityId was never called or was called with null.
         */
        public Integer getActivityId() {
            return activityId;
        }

        public String getActivityStartDatetime() {
            return activityStartDatetime;
        }

        public long getActivityStartTimestamp() {
            return activityStartTimestamp;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getAndroidVideoUrl() {
            return androidVideoUrl;
        }

        public String getAppJumpUrl() {
            return appJumpUrl;
        }

        /**
         * Returns null unless setBanner ran; the banner carries its own isReport and collectionId,
         * separate from this module's fields of the same names.
         */
        public HomeSweaterSeasonBannerBean getBanner() {
            return banner;
        }

        public String getBannerExt() {
            return bannerExt;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public String getComponentId() {
            return componentId;
        }

        /**
         * Returns the stored object itself, so changing its fields through the returned reference
         * changes this module's component info too.
         */
        public ComponentInfoBean getComponentInfo() {
            return componentInfo;
        }

        public String getComponentName() {
            return componentName;
        }

        /**
         * Returns null unless setCountdown ran; no getter here falls back to the module-level
         * countdown fields when it is absent.
         */
        public HomeSweaterSeasonCountdownBean getCountdown() {
            return countdown;
        }

        public String getCountdownColor() {
            return countdownColor;
        }

        public String getCountdownCopywritingColor() {
            return countdownCopywritingColor;
        }

        public long getCountdownTs() {
            return countdownTs;
        }

        public int getCountdownType() {
            return countdownType;
        }

        /**
         * Returns the live list, not a copy, and returns null when none was set, so a for-each
         * loop over it needs a null check first.
         */
        public List<ElementListBean> getElementList() {
            return elementList;
        }

        public int getElementNameShow() {
            return elementNameShow;
        }

        public String getExternalMaterialId() {
            return externalMaterialId;
        }

        public String getExternalMaterialSource() {
            return externalMaterialSource;
        }

        public double getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIndex() {
            return index;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getMarketingPositionType() {
            return marketingPositionType;
        }

        public String getMaterialGroupCode() {
            return materialGroupCode;
        }

        public String getName() {
            return name;
        }

        public int getNameShow() {
            return nameShow;
        }

        public String getNewTag() {
            return newTag;
        }

        public int getPersonGroupId() {
            return personGroupId;
        }

        public String getPreheatStartDatetime() {
            return preheatStartDatetime;
        }

        public long getPreheatStartTimestamp() {
            return preheatStartTimestamp;
        }

        /**
         * Like getElementList, returns the stored list itself or null.
         */
        public List<HomeNewInBean.NewInProductBean> getProducts() {
            return products;
        }

        public String getSaleColor() {
            return saleColor;
        }

        public String getSaleColorAlpha() {
            return saleColorAlpha;
        }

        public long getServerTimestamp() {
            return serverTimestamp;
        }

        public ShopLookBean getShopLookBean() {
            return shopLookBean;
        }

        /**
         * Returns 0 both when sort was never set and when it was set to 0.
         */
        public int getSort() {
            return sort;
        }

        public int getSpacing() {
            return spacing;
        }

        public int getStyle() {
            return style;
        }

        public String getSubTerminalId() {
            return subTerminalId;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleShow() {
            return titleShow;
        }

        public String getTitleToCustomer() {
            return titleToCustomer;
        }

        public String getToEndCopywriting() {
            return toEndCopywriting;
        }

        public String getToStartCopywriting() {
            return toStartCopywriting;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public String getVideoCoverImageUrl() {
            return videoCoverImageUrl;
        }

        /**
         * Returns 0.0 when width was never set; combined with getHeight, a ratio such as width /
         * height then divides 0.0 by 0.0 and gives NaN rather than throwing, because both are
         * doubles.
         */
        public double getWidth() {
            return width;
        }

        public String getWrapId() {
            return wrapId;
        }

        public int getNavigationShow() {
            return navigationShow;
        }

        /**
         * Returns false for a new instance, since the boolean field starts false.
         */
        public boolean isReport() {
            return isReport;
        }

        public void setActivityEndDatetime(String activityEndDatetime) {
            this.activityEndDatetime = activityEndDatetime;
        }

        public void setActivityEndTimestamp(long activityEndTimestamp) {
            this.activityEndTimestamp = activityEndTimestamp;
        }

        /**
         * Accepts null, which returns the field to its unset state.
         */
        public void setActivityId(Integer activityId) {
            this.activityId = activityId;
        }

        public void setActivityStartDatetime(String activityStartDatetime) {
            this.activityStartDatetime = activityStartDatetime;
        }

        public void setActivityStartTimestamp(long activityStartTimestamp) {
            this.activityStartTimestamp = activityStartTimestamp;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setAndroidVideoUrl(String androidVideoUrl) {
            this.androidVideoUrl = androidVideoUrl;
        }

        public void setAppJumpUrl(String appJumpUrl) {
            this.appJumpUrl = appJumpUrl;
        }

        public void setBanner(HomeSweaterSeasonBannerBean banner) {
            this.banner = banner;
        }

        public void setBannerExt(String bannerExt) {
            this.bannerExt = bannerExt;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public void setComponentInfo(ComponentInfoBean componentInfo) {
            this.componentInfo = componentInfo;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public void setCountdown(HomeSweaterSeasonCountdownBean countdown) {
            this.countdown = countdown;
        }

        public void setCountdownColor(String countdownColor) {
            this.countdownColor = countdownColor;
        }

        public void setCountdownCopywritingColor(String countdownCopywritingColor) {
            this.countdownCopywritingColor = countdownCopywritingColor;
        }

        public void setCountdownTs(long countdownTs) {
            this.countdownTs = countdownTs;
        }

        public void setCountdownType(int countdownType) {
            this.countdownType = countdownType;
        }

        /**
         * Stores the list reference directly; if the caller passes an unmodifiable list, later
         * adds through getElementList throw UnsupportedOperationException.
         */
        public void setElementList(List<ElementListBean> elementList) {
            this.elementList = elementList;
        }

        public void setElementNameShow(int elementNameShow) {
            this.elementNameShow = elementNameShow;
        }

        public void setExternalMaterialId(String externalMaterialId) {
            this.externalMaterialId = externalMaterialId;
        }

        public void setExternalMaterialSource(String externalMaterialSource) {
            this.externalMaterialSource = externalMaterialSource;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMarketingPositionType(String marketingPositionType) {
            this.marketingPositionType = marketingPositionType;
        }

        public void setMaterialGroupCode(String materialGroupCode) {
            this.materialGroupCode = materialGroupCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameShow(int nameShow) {
            this.nameShow = nameShow;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setPersonGroupId(int personGroupId) {
            this.personGroupId = personGroupId;
        }

        public void setPreheatStartDatetime(String preheatStartDatetime) {
            this.preheatStartDatetime = preheatStartDatetime;
        }

        public void setPreheatStartTimestamp(long preheatStartTimestamp) {
            this.preheatStartTimestamp = preheatStartTimestamp;
        }

        /**
         * Stores the reference as given, so the caller and this module share one list afterwards.
         */
        public void setProducts(List<HomeNewInBean.NewInProductBean> products) {
            this.products = products;
        }

        /**
         * The parameter name drops the is prefix, but the assignment targets the isReport field,
         * which isReport() then returns.
         */
        public void setReport(boolean report) {
            isReport = report;
        }

        public void setSaleColor(String saleColor) {
            this.saleColor = saleColor;
        }

        public void setSaleColorAlpha(String saleColorAlpha) {
            this.saleColorAlpha = saleColorAlpha;
        }

        public void setServerTimestamp(long serverTimestamp) {
            this.serverTimestamp = serverTimestamp;
        }

        public void setShopLookBean(ShopLookBean shopLookBean) {
            this.shopLookBean = shopLookBean;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSpacing(int spacing) {
            this.spacing = spacing;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setSubTerminalId(String subTerminalId) {
            this.subTerminalId = subTerminalId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public void setTitleShow(int titleShow) {
            this.titleShow = titleShow;
        }

        public void setTitleToCustomer(String titleToCustomer) {
            this.titleToCustomer = titleToCustomer;
        }

        public void setToEndCopywriting(String toEndCopywriting) {
            this.toEndCopywriting = toEndCopywriting;
        }

        public void setToStartCopywriting(String toStartCopywriting) {
            this.toStartCopywriting = toStartCopywriting;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setVideoCoverImageUrl(String videoCoverImageUrl) {
            this.videoCoverImageUrl = videoCoverImageUrl;
        }

        /**
         * Accepts any double, including negative values or NaN, without checking.
         */
        public void setWidth(double width) {
            this.width = width;
        }

        public void setWrapId(String wrapId) {
            this.wrapId = wrapId;
        }

        public void setNavigationShow(int navigationShow) {
            this.navigationShow = navigationShow;
        }
    }

    /**
     * One content item inside a module. Apart from products (a list), itemWidth (an int) and
     * isReport (a boolean), every field is a String, so values that look numeric, such as width,
     * height, sort and linkType, are stored and returned as text and read null, not 0, when never
     * set.
     */
    public static class ElementListBean {

        private String sort;

        private String name;

        private String bgColor;

        private String id;

        private String button;

        private String videoCoverImageUrl;

        private String androidVideoUrl;

        private String imageUrl;

        /**
         * Text, not a number; Integer.parseInt on a width never set fails with
         * NumberFormatException because the value is null, and it fails the same way on text such
         * as "100px".
         */
        private String width;

        private String height;

        /**
         * A String here but an int in HomeSweaterSeasonBannerBean and
         * HomeSweaterSeasonCountdownBean, so the link type "1" and the int 1 are equal only after
         * conversion.
         */
        private String linkType;

        private String linkUrl;

        private String title;

        private String externalMaterialId;

        /**
         * A product list per element, separate from the module-level products list; the same
         * reference rules apply.
         */
        private List<HomeNewInBean.NewInProductBean> products;

        private String subSubtitle;

        private String externalMaterialSource;

        /**
         * collectionLinkId and collectionId are independent Strings; setting one never fills the
         * other.
         */
        private String collectionLinkId;

        private String copywriting;

        private String buttonCopywriting;

        private String bannerExt;

        private String description;

        private String collectionId;

        private String sideText;

        private String copywritingColor;

        private String subTitle;

        /**
         * The only int size in this class, kept apart from the String width; nothing derives one
         * from the other, so setWidth("300") leaves itemWidth at 0 until setItemWidth is called.
         */
        private int itemWidth;

        private boolean isReport;

        public String getAndroidVideoUrl() {
            return androidVideoUrl;
        }

        public String getBannerExt() {
            return bannerExt;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getButton() {
            return button;
        }

        public String getButtonCopywriting() {
            return buttonCopywriting;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public String getCollectionLinkId() {
            return collectionLinkId;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public String getCopywritingColor() {
            return copywritingColor;
        }

        public String getDescription() {
            return description;
        }

        public String getExternalMaterialId() {
            return externalMaterialId;
        }

        public String getExternalMaterialSource() {
            return externalMaterialSource;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Returns 0 when setItemWidth was never called.
         */
        public int getItemWidth() {
            return itemWidth;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public List<HomeNewInBean.NewInProductBean> getProducts() {
            return products;
        }

        public String getSideText() {
            return sideText;
        }

        /**
         * Returns the sort as stored text, or null; the int sort in HomeCommonModuleBean orders
         * differently, as "10" versus "9" shows.
         */
        public String getSort() {
            return sort;
        }

        public String getSubSubtitle() {
            return subSubtitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoCoverImageUrl() {
            return videoCoverImageUrl;
        }

        /**
         * Returns the text as stored, with any surrounding spaces or units intact, because the
         * setter stores it unchanged.
         */
        public String getWidth() {
            return width;
        }

        public boolean isReport() {
            return isReport;
        }

        public void setAndroidVideoUrl(String androidVideoUrl) {
            this.androidVideoUrl = androidVideoUrl;
        }

        public void setBannerExt(String bannerExt) {
            this.bannerExt = bannerExt;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setButtonCopywriting(String buttonCopywriting) {
            this.buttonCopywriting = buttonCopywriting;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setCollectionLinkId(String collectionLinkId) {
            this.collectionLinkId = collectionLinkId;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public void setCopywritingColor(String copywritingColor) {
            this.copywritingColor = copywritingColor;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExternalMaterialId(String externalMaterialId) {
            this.externalMaterialId = externalMaterialId;
        }

        public void setExternalMaterialSource(String externalMaterialSource) {
            this.externalMaterialSource = externalMaterialSource;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Stores the value without checking its sign or comparing it with width.
         */
        public void setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Keeps the caller's list instance, so the element and the caller share it afterwards.
         */
        public void setProducts(List<HomeNewInBean.NewInProductBean> products) {
            this.products = products;
        }

        public void setReport(boolean report) {
            isReport = report;
        }

        public void setSideText(String sideText) {
            this.sideText = sideText;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSubSubtitle(String subSubtitle) {
            this.subSubtitle = subSubtitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoCoverImageUrl(String videoCoverImageUrl) {
            this.videoCoverImageUrl = videoCoverImageUrl;
        }

        /**
         * Accepts null, which returns width to its unset state.
         */
        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * Describes the component behind a module: String ids, name, type and style, a list of
     * MaterialIdBean items, and int collectionId and dataType that read 0 when never set.
     */
    public static class ComponentInfoBean {

        private String componentId;

        private String name;

        private String type;

        /**
         * Stored and returned as the same list instance, and null until setItems runs.
         */
        private List<MaterialIdBean> items;

        /**
         * An int here, so a String collectionId such as "123" from the module or an element must
         * be parsed before comparison, and an unset value here reads 0 rather than null.
         */
        private int collectionId;

        private int dataType;

        private String style;

        public int getCollectionId() {
            return collectionId;
        }

        public String getComponentId() {
            return componentId;
        }

        /**
         * Returns 0 both when dataType was never set and when 0 was stored.
         */
        public int getDataType() {
            return dataType;
        }

        public List<MaterialIdBean> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public String getStyle() {
            return style;
        }

        public String getType() {
            return type;
        }

        public void setCollectionId(int collectionId) {
            this.collectionId = collectionId;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setItems(List<MaterialIdBean> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Banner content for a module: width, height and linkType are ints defaulting to 0, while the
     * URLs, ids, langCode and bannerExt are Strings defaulting to null.
     */
    public static class HomeSweaterSeasonBannerBean {

        private String suffixUrl;

        private String langCode;

        private String bannerExt;

        private String collectionLinkId;

        private String collectionId;

        /**
         * Width and height are ints, so dividing one by the other uses integer division: 750 / 300
         * gives 2, not 2.5, and a height left at 0 makes that division throw ArithmeticException.
         */
        private int height;

        private String coverImageUrl;

        /**
         * An int defaulting to 0; nothing here maps link types to behavior.
         */
        private int linkType;

        private String imageUrl;

        private String linkUrl;

        /**
         * seoUrl, suffixUrl and linkUrl are separate Strings; no method here joins suffixUrl onto
         * another URL or chooses between them.
         */
        private String seoUrl;

        private int width;

        /**
         * Separate from the module's own isReport, so a banner and its module can carry different
         * values.
         */
        private boolean isReport;

        public String getBannerExt() {
            return bannerExt;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public String getCollectionLinkId() {
            return collectionLinkId;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public int getHeight() {
            return height;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLangCode() {
            return langCode;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSeoUrl() {
            return seoUrl;
        }

        public String getSuffixUrl() {
            return suffixUrl;
        }

        /**
         * Returns 0 when setWidth was never called.
         */
        public int getWidth() {
            return width;
        }

        public boolean isReport() {
            return isReport;
        }

        public void setBannerExt(String bannerExt) {
            this.bannerExt = bannerExt;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setCollectionLinkId(String collectionLinkId) {
            this.collectionLinkId = collectionLinkId;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLangCode(String langCode) {
            this.langCode = langCode;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setReport(boolean report) {
            isReport = report;
        }

        public void setSeoUrl(String seoUrl) {
            this.seoUrl = seoUrl;
        }

        public void setSuffixUrl(String suffixUrl) {
            this.suffixUrl = suffixUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Styling and copy for a countdown block: main title, subtitle, button and countdown text each
     * have their own copy, color, size, style and bold, italic, underline and regular settings,
     * alongside activity times and link data. Every boolean flag starts false, so a never-styled
     * block reads as not bold, not italic, not underlined and not regular all at once.
     */
    public static class HomeSweaterSeasonCountdownBean {

        private boolean countdownCopywritingFontItalic;

        private String countdownStringBgColor;

        private String mainTitleCopywriting;

        /**
         * Font sizes are Strings, so a size such as "14" must be parsed before use and reads null
         * when never set.
         */
        private String countdownTitleFontSize;

        private boolean isReport;

        private String mainTitleFontColor;

        private String subTitleCopywriting;

        private String langCode;

        private String buttonCopywriting;

        /**
         * Start and end are each kept as a long timestamp and as a Datetime String, written by
         * four separate setters, so the two forms of the same moment can disagree.
         */
        private long activityEndTimestamp;

        private String moduleBgColor;

        private String subTitleFontStyle;

        /**
         * Alignments are free-form Strings; no fixed set of values is enforced here.
         */
        private String buttonAlign;

        private String subTitleFontSize;

        private String activityStartDatetime;

        private boolean subTitleFontUnderline;

        private String countdownTitleFontStyle;

        private boolean mainTitleFontBold;

        private String countdownCopywritingTimeAlign;

        private String countdownStringColor;

        /**
         * Each Regular flag is stored independently of the Bold, Italic and Underline flags for
         * the same text, so Regular and Bold can both be true and the reader decides which
         * applies.
         */
        private boolean countdownCopywritingFontRegular;

        private boolean buttonFontUnderline;

        private String suffixUrl;

        private long activityStartTimestamp;

        /**
         * A String, while mainTitleFontBold, subTitleFontBold and countdownCopywritingFontBold are
         * booleans; it reads null when never set, and there is no boolean isButtonFontBold
         * accessor for it.
         */
        private String buttonFontBold;

        private String mainTitleFontSize;

        /**
         * An int defaulting to 0, unlike the String linkType of ElementListBean.
         */
        private int linkType;

        private String linkUrl;

        private String seoUrl;

        private boolean buttonFontItalic;

        private boolean mainTitleFontItalic;

        private boolean mainTitleFontUnderline;

        private String buttonColor;

        private String subTitleFontColor;

        private String toStartCopywriting;

        private String mainTitleFontStyle;

        private String toEndCopywriting;

        private String buttonTitleFontStyle;

        private String buttonTitleFontSize;

        private boolean mainTitleFontRegular;

        private String countdownCopywritingFontColor;

        private boolean subTitleFontRegular;

        private String countdownCopywritingFontSize;

        private String buttonFontColor;

        private boolean subTitleFontBold;

        private boolean countdownCopywritingFontUnderline;

        /**
         * Link data here (linkType, linkUrl, seoUrl, suffixUrl, collectionLinkId) is independent
         * of the banner's fields of the same names.
         */
        private String collectionLinkId;

        private boolean buttonFontRegular;

        private boolean subTitleFontItalic;

        private boolean countdownCopywritingFontBold;

        public long getActivityEndTimestamp() {
            return activityEndTimestamp;
        }

        public long getActivityStartTimestamp() {
            return activityStartTimestamp;
        }

        public String getActivityStartDatetime() {
            return activityStartDatetime;
        }

        public String getActivityEndDatetime() {
            return activityEndDatetime;
        }

        /**
         * Declared among the accessors instead of with the other fields; Java field order does not
         * affect access, and it reads null until setActivityEndDatetime runs.
         */
        private String activityEndDatetime;

        public String getButtonAlign() {
            return buttonAlign;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public String getButtonCopywriting() {
            return buttonCopywriting;
        }

        /**
         * Returns the stored text, or null; callers needing a boolean must interpret it
         * themselves.
         */
        public String getButtonFontBold() {
            return buttonFontBold;
        }

        public String getButtonFontColor() {
            return buttonFontColor;
        }

        public String getButtonTitleFontSize() {
            return buttonTitleFontSize;
        }

        public String getButtonTitleFontStyle() {
            return buttonTitleFontStyle;
        }

        public String getCollectionLinkId() {
            return collectionLinkId;
        }

        public String getCountdownCopywritingFontColor() {
            return countdownCopywritingFontColor;
        }

        public String getCountdownCopywritingFontSize() {
            return countdownCopywritingFontSize;
        }

        public String getCountdownCopywritingTimeAlign() {
            return countdownCopywritingTimeAlign;
        }

        public String getCountdownStringBgColor() {
            return countdownStringBgColor;
        }

        public String getCountdownStringColor() {
            return countdownStringColor;
        }

        public String getCountdownTitleFontSize() {
            return countdownTitleFontSize;
        }

        public String getCountdownTitleFontStyle() {
            return countdownTitleFontStyle;
        }

        /**
         * Returns false unless setCountdownCopywritingFontBold(true) ran.
         */
        public boolean isCountdownCopywritingFontBold() {
            return countdownCopywritingFontBold;
        }

        public boolean isCountdownCopywritingFontItalic() {
            return countdownCopywritingFontItalic;
        }

        public boolean isCountdownCopywritingFontRegular() {
            return countdownCopywritingFontRegular;
        }

        public boolean isCountdownCopywritingFontUnderline() {
            return countdownCopywritingFontUnderline;
        }

        public String getLangCode() {
            return langCode;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getMainTitleCopywriting() {
            return mainTitleCopywriting;
        }

        public String getMainTitleFontColor() {
            return mainTitleFontColor;
        }

        public String getMainTitleFontSize() {
            return mainTitleFontSize;
        }

        public String getMainTitleFontStyle() {
            return mainTitleFontStyle;
        }

        public String getModuleBgColor() {
            return moduleBgColor;
        }

        public String getSeoUrl() {
            return seoUrl;
        }

        public String getSubTitleCopywriting() {
            return subTitleCopywriting;
        }

        public String getSubTitleFontColor() {
            return subTitleFontColor;
        }

        public String getSubTitleFontSize() {
            return subTitleFontSize;
        }

        public String getSubTitleFontStyle() {
            return subTitleFontStyle;
        }

        public String getSuffixUrl() {
            return suffixUrl;
        }

        public String getToEndCopywriting() {
            return toEndCopywriting;
        }

        public String getToStartCopywriting() {
            return toStartCopywriting;
        }

        public boolean isButtonFontUnderline() {
            return buttonFontUnderline;
        }

        public boolean isButtonFontItalic() {
            return buttonFontItalic;
        }

        public boolean isButtonFontRegular() {
            return buttonFontRegular;
        }

        /**
         * Reflects only this countdown's flag; the owning module's isReport is a different field.
         */
        public boolean isReport() {
            return isReport;
        }

        public boolean isMainTitleFontBold() {
            return mainTitleFontBold;
        }

        public boolean isMainTitleFontItalic() {
            return mainTitleFontItalic;
        }

        public boolean isMainTitleFontUnderline() {
            return mainTitleFontUnderline;
        }

        public boolean isMainTitleFontRegular() {
            return mainTitleFontRegular;
        }

        public boolean isSubTitleFontBold() {
            return subTitleFontBold;
        }

        public boolean isSubTitleFontItalic() {
            return subTitleFontItalic;
        }

        public boolean isSubTitleFontRegular() {
            return subTitleFontRegular;
        }

        public boolean isSubTitleFontUnderline() {
            return subTitleFontUnderline;
        }

        /**
         * Stores the value without comparing it with activityStartTimestamp, so an end earlier
         * than the start is accepted.
         */
        public void setActivityEndTimestamp(long activityEndTimestamp) {
            this.activityEndTimestamp = activityEndTimestamp;
        }

        public void setActivityStartTimestamp(long activityStartTimestamp) {
            this.activityStartTimestamp = activityStartTimestamp;
        }

        public void setActivityStartDatetime(String activityStartDatetime) {
            this.activityStartDatetime = activityStartDatetime;
        }

        public void setActivityEndDatetime(String activityEndDatetime) {
            this.activityEndDatetime = activityEndDatetime;
        }

        public void setButtonAlign(String buttonAlign) {
            this.buttonAlign = buttonAlign;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public void setButtonCopywriting(String buttonCopywriting) {
            this.buttonCopywriting = buttonCopywriting;
        }

        /**
         * Accepts any text, including null; nothing converts it to a boolean.
         */
        public void setButtonFontBold(String buttonFontBold) {
            this.buttonFontBold = buttonFontBold;
        }

        public void setButtonFontColor(String buttonFontColor) {
            this.buttonFontColor = buttonFontColor;
        }

        public void setButtonFontItalic(boolean buttonFontItalic) {
            this.buttonFontItalic = buttonFontItalic;
        }

        public void setButtonFontRegular(boolean buttonFontRegular) {
            this.buttonFontRegular = buttonFontRegular;
        }

        public void setButtonFontUnderline(boolean buttonFontUnderline) {
            this.buttonFontUnderline = buttonFontUnderline;
        }

        public void setButtonTitleFontSize(String buttonTitleFontSize) {
            this.buttonTitleFontSize = buttonTitleFontSize;
        }

        public void setButtonTitleFontStyle(String buttonTitleFontStyle) {
            this.buttonTitleFontStyle = buttonTitleFontStyle;
        }

        public void setCollectionLinkId(String collectionLinkId) {
            this.collectionLinkId = collectionLinkId;
        }

        public void setCountdownCopywritingFontBold(boolean countdownCopywritingFontBold) {
            this.countdownCopywritingFontBold = countdownCopywritingFontBold;
        }

        public void setCountdownCopywritingFontColor(String countdownCopywritingFontColor) {
            this.countdownCopywritingFontColor = countdownCopywritingFontColor;
        }

        public void setCountdownCopywritingFontItalic(boolean countdownCopywritingFontItalic) {
            this.countdownCopywritingFontItalic = countdownCopywritingFontItalic;
        }

        public void setCountdownCopywritingFontRegular(boolean countdownCopywritingFontRegular) {
            this.countdownCopywritingFontRegular = countdownCopywritingFontRegular;
        }

        public void setCountdownCopywritingFontSize(String countdownCopywritingFontSize) {
            this.countdownCopywritingFontSize = countdownCopywritingFontSize;
        }

        public void setCountdownCopywritingFontUnderline(boolean countdownCopywritingFontUnderline) {
            this.countdownCopywritingFontUnderline = countdownCopywritingFontUnderline;
        }

        public void setCountdownCopywritingTimeAlign(String countdownCopywritingTimeAlign) {
            this.countdownCopywritingTimeAlign = countdownCopywritingTimeAlign;
        }

        public void setCountdownStringBgColor(String countdownStringBgColor) {
            this.countdownStringBgColor = countdownStringBgColor;
        }

        public void setCountdownStringColor(String countdownStringColor) {
            this.countdownStringColor = countdownStringColor;
        }

        public void setCountdownTitleFontSize(String countdownTitleFontSize) {
            this.countdownTitleFontSize = countdownTitleFontSize;
        }

        public void setCountdownTitleFontStyle(String countdownTitleFontStyle) {
            this.countdownTitleFontStyle = countdownTitleFontStyle;
        }

        public void setLangCode(String langCode) {
            this.langCode = langCode;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMainTitleCopywriting(String mainTitleCopywriting) {
            this.mainTitleCopywriting = mainTitleCopywriting;
        }

        public void setMainTitleFontBold(boolean mainTitleFontBold) {
            this.mainTitleFontBold = mainTitleFontBold;
        }

        public void setMainTitleFontColor(String mainTitleFontColor) {
            this.mainTitleFontColor = mainTitleFontColor;
        }

        public void setMainTitleFontItalic(boolean mainTitleFontItalic) {
            this.mainTitleFontItalic = mainTitleFontItalic;
        }

        public void setMainTitleFontRegular(boolean mainTitleFontRegular) {
            this.mainTitleFontRegular = mainTitleFontRegular;
        }

        public void setMainTitleFontSize(String mainTitleFontSize) {
            this.mainTitleFontSize = mainTitleFontSize;
        }

        public void setMainTitleFontStyle(String mainTitleFontStyle) {
            this.mainTitleFontStyle = mainTitleFontStyle;
        }

        public void setMainTitleFontUnderline(boolean mainTitleFontUnderline) {
            this.mainTitleFontUnderline = mainTitleFontUnderline;
        }

        public void setModuleBgColor(String moduleBgColor) {
            this.moduleBgColor = moduleBgColor;
        }

        /**
         * Sets the isReport field despite the parameter name; isReport() returns it.
         */
        public void setReport(boolean report) {
            isReport = report;
        }

        public void setSeoUrl(String seoUrl) {
            this.seoUrl = seoUrl;
        }

        public void setSubTitleCopywriting(String subTitleCopywriting) {
            this.subTitleCopywriting = subTitleCopywriting;
        }

        public void setSubTitleFontBold(boolean subTitleFontBold) {
            this.subTitleFontBold = subTitleFontBold;
        }

        public void setSubTitleFontColor(String subTitleFontColor) {
            this.subTitleFontColor = subTitleFontColor;
        }

        public void setSubTitleFontItalic(boolean subTitleFontItalic) {
            this.subTitleFontItalic = subTitleFontItalic;
        }

        public void setSubTitleFontRegular(boolean subTitleFontRegular) {
            this.subTitleFontRegular = subTitleFontRegular;
        }

        public void setSubTitleFontSize(String subTitleFontSize) {
            this.subTitleFontSize = subTitleFontSize;
        }

        public void setSubTitleFontStyle(String subTitleFontStyle) {
            this.subTitleFontStyle = subTitleFontStyle;
        }

        public void setSubTitleFontUnderline(boolean subTitleFontUnderline) {
            this.subTitleFontUnderline = subTitleFontUnderline;
        }

        public void setSuffixUrl(String suffixUrl) {
            this.suffixUrl = suffixUrl;
        }

        public void setToEndCopywriting(String toEndCopywriting) {
            this.toEndCopywriting = toEndCopywriting;
        }

        /**
         * Stores the copy unchanged; it is independent of the module-level toStartCopywriting.
         */
        public void setToStartCopywriting(String toStartCopywriting) {
            this.toStartCopywriting = toStartCopywriting;
        }
    }
}
