// Stand-in for UMP's consent state: compile-only, named by WorkRunnable's library branches.
package consent;

import com.google.android.ump.ConsentInformation;

public class ConsentState {
    public ConsentInformation.PrivacyOptionsRequirementStatus privacyStatus;
}
