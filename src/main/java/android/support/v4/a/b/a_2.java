/*
 * Callback interface with two overloads of a, one taking a boolean.
 */
package android.support.v4.a.b;

/**
 * A callback with two entry points; androidx.versionedparcelable.a_2 implements both as no-ops.
 */
public interface a_2 {
   void a();

   void a(boolean value);
}
