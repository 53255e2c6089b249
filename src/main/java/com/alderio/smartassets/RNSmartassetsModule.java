package com.alderio.smartassets;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module RNSmartassetsPackage registers. Nothing in the app names a method that JS
 * calls on it, so it only makes itself known to JS as NativeModules.RNSmartassets.
 */
public class RNSmartassetsModule extends ReactContextBaseJavaModule {

  public RNSmartassetsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNSmartassets";
  }
}
