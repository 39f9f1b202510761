package androidx.databinding;

/**
 * What the data-binding compiler generates in the app module: one getter per class holding
 * instance BindingAdapters. The app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
