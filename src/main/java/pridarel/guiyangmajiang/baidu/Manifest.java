/*
 * Declares the custom permission name string for the Getui service.
 */
package pridarel.guiyangmajiang.baidu;

public final class Manifest {
    public static final class permission {
        public static final String baidu="getui.permission.GetuiService.pridarel.guiyangmajiang.baidu"; 
    }
}
