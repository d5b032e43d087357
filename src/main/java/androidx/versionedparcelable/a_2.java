/*
 * Abstract base whose two a methods do nothing, leaving subclasses to override them.
 */
package androidx.versionedparcelable;

public abstract class a_2 implements android.support.v4.a.b.a_2 {
   public a_2() {
   }

   public void a() {
   }

   public void a(boolean value) {
   }
}
