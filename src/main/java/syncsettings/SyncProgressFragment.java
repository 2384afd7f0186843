package syncsettings;

import androidx.fragment.app.Fragment;

// Shows sync progress; the component has an injector factory for it that writes no fields.
public class SyncProgressFragment extends Fragment {
}
