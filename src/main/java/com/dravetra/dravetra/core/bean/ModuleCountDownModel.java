/*
 * Adds one HomeCountDownBean as data to the HomeHeaderBaseModel fields; it stays null until
 * setData is called.
 */
package com.dravetra.dravetra.core.bean;

public class ModuleCountDownModel extends HomeHeaderBaseModel {

		private HomeCountDownBean data;

		public HomeCountDownBean getData() {
				return data;
		}

		public void setData(HomeCountDownBean data) {
				this.data = data;
		}
}
