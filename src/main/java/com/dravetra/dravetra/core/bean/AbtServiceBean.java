/*
 * Data tree for A/B test configuration, with no logic beyond getters and setters. Tests reach the
 * top level two ways: grouped under LayeredBean entries, or listed directly in notLayered, and
 * both use AbtestCommonDtoListBean. Each test bundles an allocation, base info, a URL position, an
 * audience, module entries and variants, and an audience nests detail rules that may carry
 * geographic fields. Every nested type is static, so each can be built without an enclosing
 * instance.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AbtServiceBean {
    /**
     * Each entry carries its own test list; a test may appear here, in notLayered, or both, since
     * nothing prevents duplicates.
     */
    private List<LayeredBean> layered;
    /**
     * Tests held outside any layer, typed the same as those inside LayeredBean.
     */
    private List<AbtestCommonDtoListBean> notLayered;
    /**
     * Integer elements, so the list may hold nulls; it is stored as given with no sorting or
     * de-duplication.
     */
    private List<Integer> userGroupIds;

    public List<LayeredBean> getLayered() {
        return layered;
    }

    public List<AbtestCommonDtoListBean> getNotLayered() {
        return notLayered;
    }

    public List<Integer> getUserGroupIds() {
        return userGroupIds;
    }

    public void setLayered(List<LayeredBean> layered) {
        this.layered = layered;
    }

    public void setNotLayered(List<AbtestCommonDtoListBean> notLayered) {
        this.notLayered = notLayered;
    }

    public void setUserGroupIds(List<Integer> userGroupIds) {
        this.userGroupIds = userGroupIds;
    }

    /**
     * Groups tests under one id, name and subject.
     */
    public static class LayeredBean {

        /**
         * Boxed id and subject read as null, not 0, when absent.
         */
        private Integer id;
        private String name;
        private Integer subject;
        /**
         * Null until set; the getter returns the stored list itself, so changes made through it
         * show up here.
         */
        private List<AbtestCommonDtoListBean> abtestCommonDtoList;

        public List<AbtestCommonDtoListBean> getAbtestCommonDtoList() {
            return abtestCommonDtoList;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getSubject() {
            return subject;
        }

        public void setAbtestCommonDtoList(List<AbtestCommonDtoListBean> abtestCommonDtoList) {
            this.abtestCommonDtoList = abtestCommonDtoList;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubject(Integer subject) {
            this.subject = subject;
        }
    }

    /**
     * Allocation record linking an id to a layerId with a weight.
     */
    public static class AbLayerAllocationDTOBean {

        private Integer id;
        private Integer layerId;
        /**
         * Stored as given; no code here checks that weights are in any range or sum to any total.
         */
        private Double weight;

        public Integer getId() {
            return id;
        }

        public Integer getLayerId() {
            return layerId;
        }

        public Double getWeight() {
            return weight;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLayerId(Integer layerId) {
            this.layerId = layerId;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }
    }

    /**
     * Three strings tied to a test, kept without validation.
     */
    public static class AbtestModuleDTOSBean {

        private String businessName;
        private String eventCategory;
        private String eventName;

        public String getBusinessName() {
            return businessName;
        }

        public String getEventCategory() {
            return eventCategory;
        }

        public String getEventName() {
            return eventName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setEventCategory(String eventCategory) {
            this.eventCategory = eventCategory;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }
    }

    /**
     * Descriptive and scoping fields for one test, all boxed or String so any of them may be null.
     */
    public static class BaseInfoBean {

        /**
         * brandId, channelId, siteId and terminalId are independent nullable ids; no combination
         * of them is validated.
         */
        private Integer brandId;
        private String businessName;
        private Integer channelId;
        private String desc;
        /**
         * Start and end times are plain strings; parsing and comparing them is left to callers, as
         * nothing here fixes a format.
         */
        private String endTime;
        private Integer id;
        private String name;
        private Integer siteId;
        private String startTime;
        /**
         * Status and type are Integers whose codes are not interpreted in this class.
         */
        private Integer status;
        private Integer terminalId;
        private Integer type;

        public Integer getBrandId() {
            return brandId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public Integer getChannelId() {
            return channelId;
        }

        public String getDesc() {
            return desc;
        }

        public String getEndTime() {
            return endTime;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getSiteId() {
            return siteId;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getTerminalId() {
            return terminalId;
        }

        public Integer getType() {
            return type;
        }

        public void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSiteId(Integer siteId) {
            this.siteId = siteId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTerminalId(Integer terminalId) {
            this.terminalId = terminalId;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * Wraps a single nullable id.
     */
    public static class UrlPositionBean {

        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }

    /**
     * One variant of a test, with identifying fields, a weight and free-form content strings.
     */
    public static class VariantsBean {

        /**
         * CSS, script and custom-parameter content is held verbatim as text; nothing here parses
         * or runs it.
         */
        private String cssContent;
        private String customParam;
        private String description;
        private Integer id;
        private String name;
        private String scriptContent;
        /**
         * Boxed like the allocation weight; no total across variants is enforced here.
         */
        private Double weight;

        public String getCssContent() {
            return cssContent;
        }

        public String getCustomParam() {
            return customParam;
        }

        public String getDescription() {
            return description;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScriptContent() {
            return scriptContent;
        }

        public Double getWeight() {
            return weight;
        }

        public void setCssContent(String cssContent) {
            this.cssContent = cssContent;
        }

        public void setCustomParam(String customParam) {
            this.customParam = customParam;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScriptContent(String scriptContent) {
            this.scriptContent = scriptContent;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }
    }

    /**
     * One test: each part is a separate object or list that stays null unless its setter is
     * called.
     */
    public static class AbtestCommonDtoListBean {

        /**
         * The layerId inside this allocation is a plain number; nothing in this class resolves it
         * to a LayeredBean.
         */
        private AbLayerAllocationDTOBean abLayerAllocationDTO;
        private BaseInfoBean baseInfo;
        private UrlPositionBean urlPosition;
        /**
         * A single audience per test, unlike modules and variants, which are lists.
         */
        private AudiencesBean audiences;
        /**
         * Module entries, each a trio of business and event strings.
         */
        private List<AbtestModuleDTOSBean> abtestModuleDTOS;
        /**
         * Variants in list order; no selection by weight happens in this class.
         */
        private List<VariantsBean> variants;

        public AbLayerAllocationDTOBean getAbLayerAllocationDTO() {
            return abLayerAllocationDTO;
        }

        public List<AbtestModuleDTOSBean> getAbtestModuleDTOS() {
            return abtestModuleDTOS;
        }

        public AudiencesBean getAudiences() {
            return audiences;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public UrlPositionBean getUrlPosition() {
            return urlPosition;
        }

        public List<VariantsBean> getVariants() {
            return variants;
        }

        public void setAbLayerAllocationDTO(AbLayerAllocationDTOBean abLayerAllocationDTO) {
            this.abLayerAllocationDTO = abLayerAllocationDTO;
        }

        public void setAbtestModuleDTOS(List<AbtestModuleDTOSBean> abtestModuleDTOS) {
            this.abtestModuleDTOS = abtestModuleDTOS;
        }

        public void setAudiences(AudiencesBean audiences) {
            this.audiences = audiences;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public void setUrlPosition(UrlPositionBean urlPosition) {
            this.urlPosition = urlPosition;
        }

        public void setVariants(List<VariantsBean> variants) {
            this.variants = variants;
        }
    }

    /**
     * Audience for a test, with its detail rules held in a list.
     */
    public static class AudiencesBean {

        private Integer id;
        /**
         * Primitive int, so an absent type reads as 0, unlike the boxed id and userGroupId, which
         * read as null.
         */
        private int type;
        /**
         * No check here matches this id against the top-level userGroupIds list.
         */
        private Integer userGroupId;
        /**
         * May be null or empty; no combining of the details is done here.
         */
        private List<AudienceDetailsBean> audienceDetails;

        public List<AudienceDetailsBean> getAudienceDetails() {
            return audienceDetails;
        }

        public Integer getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public Integer getUserGroupId() {
            return userGroupId;
        }

        public void setAudienceDetails(List<AudienceDetailsBean> audienceDetails) {
            this.audienceDetails = audienceDetails;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserGroupId(Integer userGroupId) {
            this.userGroupId = userGroupId;
        }
    }

    /**
     * One audience rule with an optional geoInfo block and a string userContent.
     */
    public static class AudienceDetailsBean {

        private GeoInfoBean geoInfo;
        /**
         * ruleType and type are separate boxed codes, neither checked here.
         */
        private Integer ruleType;
        private Integer type;
        /**
         * Raw string content for the rule, stored unparsed.
         */
        private String userContent;

        public GeoInfoBean getGeoInfo() {
            return geoInfo;
        }

        public Integer getRuleType() {
            return ruleType;
        }

        public Integer getType() {
            return type;
        }

        public String getUserContent() {
            return userContent;
        }

        public void setGeoInfo(GeoInfoBean geoInfo) {
            this.geoInfo = geoInfo;
        }

        public void setRuleType(Integer ruleType) {
            this.ruleType = ruleType;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUserContent(String userContent) {
            this.userContent = userContent;
        }
    }

    /**
     * Three free-text location strings with no normalization or format check.
     */
    public static class GeoInfoBean {

        private String city;
        private String country;
        private String region;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getRegion() {
            return region;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
