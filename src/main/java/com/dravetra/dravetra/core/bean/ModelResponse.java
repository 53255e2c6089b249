/*
 * Plain data holder for a model's body measurements and size guides, with nothing computed or
 * validated. Five ModelInfo slots each carry a name plus separate cmValue, inchValue, kgValue and
 * lbValue strings. Two lists of ModelGuideInfo key/value rows sit beside them, along with several
 * strings and two ints. Every getter returns exactly what its setter last stored: null for objects
 * and lists, 0 for ints, until set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ModelResponse {

		/**
		 * One key/value row of a guide list; both parts are strings and stay null until set.
		 */
		public static class ModelGuideInfo {
				private String modelKey;
				private String modelValue;

				public String getModelKey() {
						return modelKey;
				}
				public String getModelValue() {
						return modelValue;
				}
				public void setModelKey(String modelKey) {
						this.modelKey = modelKey;
				}
				public void setModelValue(String modelValue) {
						this.modelValue = modelValue;
				}
		}
		/**
		 * Each unit reading is its own independent string and none is derived from another, so
		 * setting cmValue leaves inchValue unchanged; callers must fill every reading they need.
		 */
		public static class ModelInfo {
				private String name;
				private String cmValue;
				private String inchValue;
				private String kgValue;
				private String lbValue;

				public String getCmValue() {
						return cmValue;
				}
				public String getInchValue() {
						return inchValue;
				}
				public String getKgValue() {
						return kgValue;
				}
				public String getLbValue() {
						return lbValue;
				}
				public String getName() {
						return name;
				}
				public void setCmValue(String cmValue) {
						this.cmValue = cmValue;
				}
				public void setInchValue(String inchValue) {
						this.inchValue = inchValue;
				}
				public void setKgValue(String kgValue) {
						this.kgValue = kgValue;
				}
				public void setLbValue(String lbValue) {
						this.lbValue = lbValue;
				}
				public void setName(String name) {
						this.name = name;
				}
		}

		/**
		 * The five measurement slots are separate ModelInfo references, any of which may stay
		 * null, so check each one before reading its values.
		 */
		private ModelInfo bust;
		private ModelInfo height;
		private ModelInfo hips;
		private ModelInfo waist;
		private ModelInfo weight;

		private String image;
		private String name;
		private String size;
		private String wearingSize;

		/**
		 * Both guide lists are stored as the exact list passed to the setter, with no copy, so
		 * later changes to that list show through the getter; each stays null, not empty, until
		 * set.
		 */
		private List<ModelGuideInfo> cmModelGuideArr;
		private List<ModelGuideInfo> inModelGuideArr;

		private String modelCode;

		/**
		 * Both ints default to 0 when never set, so 0 cannot be told apart from an unset value.
		 */
		private int showSizeType;

		private int sizeType;
		
		public int getShowSizeType() {
				return showSizeType;
		}
		public void setShowSizeType(int showSizeType) {
				this.showSizeType = showSizeType;
		}
		public ModelInfo getBust() {
				return bust;
		}
		public List<ModelGuideInfo> getCmModelGuideArr() {
				return cmModelGuideArr;
		}
		public ModelInfo getHeight() {
				return height;
		}
		public ModelInfo getHips() {
				return hips;
		}
		public String getImage() {
				return image;
		}
		public List<ModelGuideInfo> getInModelGuideArr() {
				return inModelGuideArr;
		}
		public String getModelCode() {
				return modelCode;
		}
		public String getName() {
				return name;
		}
		public String getSize() {
				return size;
		}
		public int getSizeType() {
				return sizeType;
		}
		public ModelInfo getWaist() {
				return waist;
		}
		public String getWearingSize() {
				return wearingSize;
		}
		public ModelInfo getWeight() {
				return weight;
		}
		public void setBust(ModelInfo bust) {
				this.bust = bust;
		}
		public void setCmModelGuideArr(List<ModelGuideInfo> cmModelGuideArr) {
				this.cmModelGuideArr = cmModelGuideArr;
		}
		public void setHeight(ModelInfo height) {
				this.height = height;
		}
		public void setHips(ModelInfo hips) {
				this.hips = hips;
		}
		public void setImage(String image) {
				this.image = image;
		}
		public void setInModelGuideArr(List<ModelGuideInfo> inModelGuideArr) {
				this.inModelGuideArr = inModelGuideArr;
		}
		public void setModelCode(String modelCode) {
				this.modelCode = modelCode;
		}
		public void setName(String name) {
				this.name = name;
		}
		public void setSize(String size) {
				this.size = size;
		}
		public void setSizeType(int sizeType) {
				this.sizeType = sizeType;
		}
		public void setWaist(ModelInfo waist) {
				this.waist = waist;
		}
		public void setWearingSize(String wearingSize) {
				this.wearingSize = wearingSize;
		}
		public void setWeight(ModelInfo weight) {
				this.weight = weight;
		}

}
