package androidx.databinding;

/**
 * Stands in for the interface the data binding annotation processor generates in an app build.
 * It is empty because the app declares no @BindingAdapter instance methods.
 */
public interface DataBindingComponent {
}
