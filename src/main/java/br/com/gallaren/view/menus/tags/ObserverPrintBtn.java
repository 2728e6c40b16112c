/*
 * Static relay between the tag list and the screen that owns the print button. One
 * IPrintBtnObservable is registered at a time, and setVisible forwards to it. hasInstance tests
 * that observable rather than the singleton, so callers use it to guard setVisible, which needs a
 * registered observable.
 */
package br.com.gallaren.view.menus.tags;

public class ObserverPrintBtn {

    private static ObserverPrintBtn instance;
    private static IPrintBtnObservable observableInstance;

    public ObserverPrintBtn() {
    }

    public void setVisible(Boolean visible) {
        ObserverPrintBtn.getInstance();
        observableInstance.printBtnSetVisible(visible);
    }

    public void registerObservable(IPrintBtnObservable observable) {
        ObserverPrintBtn.observableInstance = observable;
    }

    /**
     * Clears both statics. A later getInstance creates a new relay that has no observable until
     * one is registered again.
     */
    public void removeObservable() {
        ObserverPrintBtn.observableInstance = null;
        ObserverPrintBtn.instance = null;
    }

    public static ObserverPrintBtn getInstance() {
        if (ObserverPrintBtn.instance == null) {
            ObserverPrintBtn.instance = new ObserverPrintBtn();
        }
        return ObserverPrintBtn.instance;
    }

    public static boolean hasInstance() {
        return ObserverPrintBtn.observableInstance != null;
    }

}
