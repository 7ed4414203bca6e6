/*
 * Tests the user database through DatabaseManager's callback-style calls, turning each call into a
 * blocking value with await so the assertions can run in order. The manager is initialized in open
 * before each test. Every user a test makes has an id starting with "db15-", and userIds keeps
 * only those ids, so other rows in the database cannot upset list comparisons. The first test
 * takes one user through insert, lookup, login update, statistics and delete. The second inserts
 * two users in one call, then checks search, the active filter and an authentication-status
 * update.
 */
package com.alronor.emotionvalue.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alronor.emotionvalue.database.dao.UserDao;
import com.alronor.emotionvalue.database.entity.UserEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user database through DatabaseManager's async calls, which run on Room's UserDao_Impl. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private final DatabaseManager manager = DatabaseManager.getInstance();

    @Before
    public void open() {
        manager.initialize(RuntimeEnvironment.getApplication());
    }

    /** Hands a callback to the call and waits for what it delivers; an onError fails the test. */
    interface AsyncCall<T> {
        /**
         * The lambda at each use site puts this callback into the DatabaseManager call under test.
         */
        void run(DatabaseManager.DatabaseCallback<T> callback);
    }

    /**
     * The future completes from whichever callback fires first. A value passed to onSuccess is
     * returned as it is, including null, and the deleted-user check relies on that. An onError
     * surfaces from get as an ExecutionException, which fails the test.
     */
    private static <T> T await(AsyncCall<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        call.run(new DatabaseManager.DatabaseCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result.complete(value);
            }

            @Override
            public void onError(Exception e) {
                result.completeExceptionally(e);
            }
        });
        // If no callback arrives within 10 seconds, get throws TimeoutException instead of hanging
        // the test run.
        return result.get(10, TimeUnit.SECONDS);
    }

    /**
     * Only the id, username, mobile and active flag are set; every other field keeps the entity's
     * default.
     */
    private static UserEntity user(String id, String username, String mobile, boolean active) {
        UserEntity user = new UserEntity();
        user.userId = id;
        user.username = username;
        user.userMobile = mobile;
        user.isActive = active;
        return user;
    }

    @Test
    public void aUserIsStoredLoggedInCountedAndDeleted() throws Exception {
        UserEntity alice = user("db15-alice", "alice15", "13915000001", true);
        // The explicit <Long> is needed because the inserted row id is discarded, so nothing else
        // fixes T.
        DatabaseManagerTest.<Long>await(c -> manager.insertUserAsync(alice, c));
        assertEquals("13915000001", await((AsyncCall<UserEntity>) c -> manager.getUserByIdAsync("db15-alice", c)).userMobile);

        // One row is updated. Reading the user back shows lastLoginTime 1000 and loginCount 1, so
        // this single update also counted a login for the newly inserted user.
        assertEquals(1, (int) DatabaseManagerTest.<Integer>await(c -> manager.updateLastLoginTimeAsync("db15-alice", 1000L, c)));
        UserEntity loggedIn = await(c -> manager.getUserByUsernameAsync("alice15", c));
        assertEquals(1000L, loggedIn.lastLoginTime);
        assertEquals(1, loggedIn.loginCount);

        // totalUsers is compared with the size of the full user list, not with a fixed number, so
        // the check still holds when other users are present.
        UserDao.UserStatistics statistics = await(manager::getUserStatisticsAsync);
        assertEquals(await(manager::getAllUsersAsync).size(), statistics.totalUsers);

        // The delete reports one row, and afterwards the lookup by id delivers null.
        assertEquals(1, (int) DatabaseManagerTest.<Integer>await(c -> manager.deleteUserAsync(loggedIn, c)));
        assertNull(await((AsyncCall<UserEntity>) c -> manager.getUserByIdAsync("db15-alice", c)));
    }

    @Test
    public void searchMatchesAnyColumnAndActiveUsersLeaveInactiveOnesOut() throws Exception {
        // One id comes back for each inserted entity, two here.
        List<Long> ids = await(c -> manager.insertUsersAsync(Arrays.asList(
                user("db15-bob", "bob15", "13915000002", true),
                user("db15-carol", "carol15", "13815000003", false)), c));
        assertEquals(2, ids.size());

        // "15000" is in both mobiles (13915000002 and 13815000003), so both users match. "carol"
        // matches only carol's username and id. The list must come back in the order bob, carol.
        assertEquals(Arrays.asList("db15-bob", "db15-carol"), userIds(await(c -> manager.searchUsersAsync("15000", c))));
        assertEquals(Arrays.asList("db15-carol"), userIds(await(c -> manager.searchUsersAsync("carol", c))));
        // carol was inserted with active false, so only bob is listed.
        List<String> active = userIds(await(manager::getActiveUsersAsync));
        assertEquals(true, active.contains("db15-bob"));
        assertEquals(false, active.contains("db15-carol"));

        // The status is set to 2 on one row, and the lookup that follows reads 2 back.
        assertEquals(1, (int) DatabaseManagerTest.<Integer>await(c -> manager.updateAuthenticationStatusAsync("db15-carol", 2, c)));
        assertEquals(2, await((AsyncCall<UserEntity>) c -> manager.getUserByIdAsync("db15-carol", c)).authenticationStatus);
    }

    private static List<String> userIds(List<UserEntity> users) {
        List<String> ids = new ArrayList<>();
        for (UserEntity user : users) {
            if (user.userId.startsWith("db15-")) ids.add(user.userId);
        }
        return ids;
    }
}
