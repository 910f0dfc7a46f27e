// Stand-in for Material's Snackbar internals (SnackbarManager.Callback), under the names CountriesTask uses.
package messagebar;

public interface MessageBarCallback {
    void show();

    void dismiss(int event);
}
