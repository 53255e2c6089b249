package com.dravetra.dravetra.core.eventbus;

/**
 * A Branch link that arrived while the splash screen was finishing: branchValue is the link,
 * branchType and branchId select the screen (productdetail, collection, ...).
 */
public class BranchEvent {

    private String branchValue;
    private String branchId;
    private String branchType;

    public BranchEvent(String branchValue, String branchId, String branchType) {
        this.branchValue = branchValue;
        this.branchId = branchId;
        this.branchType = branchType;
    }

    public String getBranchValue() {
        return branchValue;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchType() {
        return branchType;
    }
}
