/*
 * hiWorld is private and never assigned, so rtnActivity logs and always returns null.
 */
package wiseelement.us;

public class TestClass {

    private static TestClass hiWorld;

    public static Object rtnActivity(){
        System.out.println("----------rtnActivity");
        return hiWorld;
    }

    public void showText() {
        System.out.println("showText");
    }
}
