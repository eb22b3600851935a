/*
 * Lazily creates one shared instance on the first getInstance call, taking the class lock only
 * while the field is still null.
 */
package unnamed;

public class LazySingleton {
    private LazySingleton(){}
    private static LazySingleton instance;
    public static LazySingleton getInstance() {
        if (instance == null) {
            synchronized (LazySingleton.class) {
                if(instance == null){
                    instance = new LazySingleton();
                }
            }
        }
        return instance;
    }
}
