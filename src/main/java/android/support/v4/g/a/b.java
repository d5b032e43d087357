/*
 * Holds an accessibility node provider picked by platform level, or one passed in, and a() returns
 * it untyped and possibly null. The nested providers keep their host and answer each query they
 * override with null or false.
 */
package android.support.v4.g.a;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class b {
   private final Object provider;

   public b() {
      // Example: on API 18 the first test fails and the second picks the API 16 provider; on API
      // 15 both fail and the field is null.
      this.provider = Build.VERSION.SDK_INT >= 19?new b.AccessibilityNodeProviderApi19(this):(Build.VERSION.SDK_INT >= 16?new b.AccessibilityNodeProviderApi16(this):null);
   }

   public b(Object provider) {
      this.provider = provider;
   }

   public final Object a() {
      return this.provider;
   }

   /**
    * findFocus is an API 19 callback, so only this variant overrides it.
    */
   static final class AccessibilityNodeProviderApi19 extends b.AccessibilityNodeProviderApi16 {
      AccessibilityNodeProviderApi19(b host) {
         super(host);
      }

      @Override
      public final AccessibilityNodeInfo findFocus(int focus) {
         return null;
      }
   }

   static class AccessibilityNodeProviderApi16 extends AccessibilityNodeProvider {
      final b host;

      AccessibilityNodeProviderApi16(b host) {
         this.host = host;
      }

      @Override
      public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
         return null;
      }

      @Override
      public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
         return null;
      }

      @Override
      public boolean performAction(int virtualViewId, int action, Bundle arguments) {
         return false;
      }
   }
}
