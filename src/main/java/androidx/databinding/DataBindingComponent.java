package androidx.databinding;

/**
 * The component interface that Android Gradle Plugin's data binding compiler generates for the
 * app. The app declares no binding adapters, so it has no members. Written here because the Maven
 * build runs no data binding compiler.
 */
public interface DataBindingComponent {
}
