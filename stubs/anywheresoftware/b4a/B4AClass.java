// Stand-in for the B4A runtime's B4AClass (base of class modules), written from this app's callers.
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    class ImplB4AClass implements B4AClass {
        protected BA ba;

        @Override
        public boolean IsInitialized() {
            return ba != null;
        }

        public Object getObject() {
            return this;
        }

        /** The activity BA of the module that created this object (its own BA when there is none). */
        public BA getActivityBA() {
            BA a = BA.findActivityBA(ba);
            return a != null ? a : ba;
        }
    }
}
