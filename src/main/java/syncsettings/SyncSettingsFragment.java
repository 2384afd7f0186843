package syncsettings;

import androidx.fragment.app.Fragment;

// Sync settings screen; the component has an injector factory for it that writes no fields.
public class SyncSettingsFragment extends Fragment {
}
