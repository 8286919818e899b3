/*
 * Represents a pending login for a profile and a world, read through PendingLogin. loginTime is
 * first taken from TimeSource.now divided by 1000, then rewritten by init, which the constructor
 * calls after setting both fields; init ignores its arguments.
 */
package unnamed;

import net.runelite.api.PendingLogin;

public class QueuedLogin extends LoginBase implements PendingLogin {

    public int loginTime = (int) (TimeSource.now((byte) -118) / 1000L) * -1758175093;

    public short world;

    public TextKey profile;

    public TextKey getProfile() {
        return profile;
    }

    @Override
    public String getName() {
        return getProfile().getText();
    }

    public static Session createLogin(client client, boolean flag) {
        if (client == null) client.refresh();
        return SessionFactory.create("2", Category.DEFAULT.id, flag, 1117411997);
    }

    public void init(TextKey profile, int world) {
        loginTime = (loginTime * -1158084829 + 5) * -1758175093;
    }

    @Override
    public short getWorld() {
        return world;
    }

    QueuedLogin(TextKey profile, int world) {
        this.profile = profile;
        // The world is narrowed to a short, so a world of 40000 would be stored as -25536.
        this.world = (short) world;
        init(profile, world);
    }
}
