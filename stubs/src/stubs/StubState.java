// Stand-in for the app's backend (in-memory state), written from the app's calls: users, tokens, drives, reports, ideas and notification tokens.
package stubs;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** What the server keeps between calls. Every method locks this object; lists are handed out as copies. */
public final class StubState {
    /** A registered user: the "user" object the app sent at login, its year and its current access token. */
    public record UserRecord(String uid, String email, String accessToken, String year, JsonObject user) {}
    public record Drive(int id, String userUid, String name, String url, String tag, String createdAt) {}
    public record Report(String uid, String itemId, String type, String report, String bearer) {}
    public record Idea(String uid, String message, String bearer) {}
    public record NotificationToken(String uid, String token, int shoulderToNotify) {}

    private final Map<String, UserRecord> usersByUid = new LinkedHashMap<>();
    private final List<Drive> drives = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<Idea> ideas = new ArrayList<>();
    private final Map<String, NotificationToken> notificationTokens = new LinkedHashMap<>();
    private int nextDriveId;

    StubState(int firstDriveId) {
        this.nextDriveId = firstDriveId;
    }

    /** Finds the user by email or registers a new one; either way the sent token becomes the user's token. */
    synchronized UserRecord login(String email, String accessToken, String year, JsonObject user) {
        for (UserRecord u : usersByUid.values()) {
            if (u.email() != null && u.email().equals(email)) {
                UserRecord updated = new UserRecord(u.uid(), email, accessToken, year != null ? year : u.year(), user);
                usersByUid.put(u.uid(), updated);
                return updated;
            }
        }
        String uid = UUID.randomUUID().toString().replace("-", "");
        UserRecord created = new UserRecord(uid, email, accessToken, year, user);
        usersByUid.put(uid, created);
        return created;
    }

    public synchronized UserRecord user(String uid) {
        return usersByUid.get(uid);
    }

    public synchronized List<UserRecord> users() {
        return new ArrayList<>(usersByUid.values());
    }

    /** Keeps a drive; the same user, URL and tag sent again only renames the kept one. */
    synchronized boolean addDrive(String userUid, String name, String url, String tag, String now) {
        for (int i = 0; i < drives.size(); i++) {
            Drive d = drives.get(i);
            if (d.url().equals(url) && d.tag().equals(tag) && java.util.Objects.equals(d.userUid(), userUid)) {
                drives.set(i, new Drive(d.id(), userUid, name, url, tag, d.createdAt()));
                return false;
            }
        }
        drives.add(new Drive(nextDriveId++, userUid, name, url, tag, now));
        return true;
    }

    public synchronized List<Drive> drives() {
        return new ArrayList<>(drives);
    }

    synchronized void addReport(Report r) {
        reports.add(r);
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    synchronized void addIdea(Idea i) {
        ideas.add(i);
    }

    public synchronized List<Idea> ideas() {
        return new ArrayList<>(ideas);
    }

    synchronized void setNotificationToken(NotificationToken t) {
        notificationTokens.put(t.uid(), t);
    }

    public synchronized NotificationToken notificationToken(String uid) {
        return notificationTokens.get(uid);
    }
}
