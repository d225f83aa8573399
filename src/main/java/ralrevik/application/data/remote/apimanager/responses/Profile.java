/*
 * Holds a user's name, email and profile picture URL as plain strings. Each one is read and
 * replaced through its own getter and setter, with no checks.
 */
package ralrevik.application.data.remote.apimanager.responses;

public class Profile {
    private String Name;
    private String Email;
    private String profilePicUrl;

    public String getEmail() {
        return Email;
    }

    public String getName() {
        return Name;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }
}
