/*
 * Starts the game once through main on a daemon thread, finds the Game component in its visible
 * frame, and then drives it with key and mouse events sent to that component plus reflective reads
 * and writes of its private fields. All tests share the static game and the thread in loop: pause
 * clears gameRunning and joins that thread, and resume runs gameLoop on a new one, so the state is
 * only set or read while no loop thread is running. The test marked Order(1) runs before the
 * others, so it sees the menu as the splash leaves it. Most other tests begin from fresh, which
 * gives a just-started game with the loop stopped.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Starts the game as main does, once for the whole run, and drives it through its own
 * listeners and public methods. Between steps the game loop is stopped through its
 * gameRunning flag and started again with gameLoop, so that the state can be set and read.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest {
    static Game game;
    /**
     * Holds whichever thread is currently running the loop; pause joins it and resume replaces it,
     * so the two must alternate.
     */
    static Thread loop;

    @BeforeAll
    static void startTheGameAsMainDoes() throws Exception {
        // pause later joins this thread, so main ends when gameRunning is cleared. Daemon, so a
        // loop that never ends cannot keep the test JVM alive.
        loop = new Thread(() -> Game.main(new String[0]));
        loop.setDaemon(true);
        loop.start();
        // Loading is done only when the frame is shown, the player exists and there is one
        // background tile per grid cell, e.g. 225 tiles for a 15x15 grid.
        await(() -> {
            for (Frame f : Frame.getFrames()) {
                if ("Commador 64 Zombie Shooter".equals(f.getTitle()) && f.isVisible()) {
                    // The Game is the first component of the frame's content pane.
                    game = (Game) ((JFrame) f).getContentPane().getComponent(0);
                }
            }
            return game != null && get("player") != null && Game.mapGrid.length > 0
                    && tiles().size() == Game.mapGrid.length * Game.mapGrid.length;
        });
    }

    @Test
    @Order(1)
    void splashEndsInTheMenuWithAMapThePlayerAndTheFirstZombie() throws Exception {
        int n = Game.mapGrid.length;
        // Both map files give square grids, 15 or 30 cells a side.
        assertTrue(n == 15 || n == 30);
        assertEquals(n, Game.mapGrid[n - 1].length);
        assertEquals(800, game.getWidth());
        assertEquals(600, game.getHeight());
        assertTrue((boolean) get("waitingForKeyPress"));
        assertTrue((boolean) get("startMsg"));
        assertTrue(get("player") instanceof PlayerEntity);
        // Only the first zombie exists before play, at (100, 80).
        assertEquals(1, entities().size());
        Entity zombie = (Entity) entities().get(0);
        assertTrue(zombie instanceof ZombieEntity);
        assertEquals(100, zombie.getX());
        assertEquals(80, zombie.getY());
    }

    @Test
    void spaceOnTheMenuStartsAFreshGameInTheLoopAndTheMenuIgnoresMovementKeys() throws Exception {
        pause();
        set("waitingForKeyPress", true);
        set("zombieKilled", 7);
        set("upgradesEarned", 2);
        set("gunDamage", 3.0);
        // While the menu waits for a key, D does not set rightPressed.
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
        assertFalse((boolean) get("rightPressed"));
        click(MouseEvent.MOUSE_RELEASED, 0, 0);
        Object tile = tiles().get(0);
        type(' ');
        // the key handler leaves the lists to the loop
        assertTrue((boolean) get("waitingForKeyPress"));
        // The same tile instance shows that space alone did not rebuild the background list.
        assertSame(tile, tiles().get(0));
        resume();
        await(() -> !(boolean) get("waitingForKeyPress"));
        pause();
        assertFalse((boolean) get("startMsg"));
        assertEquals(0, get("zombieKilled"));
        assertEquals(0, get("upgradesEarned"));
        // Starting resets gunDamage from 3.0 to 0.5 and the counters to 0.
        assertEquals(0.5, get("gunDamage"));
        assertEquals(2, entities().size()); // the first zombie and the one due as play starts
        assertEquals(Game.mapGrid.length * Game.mapGrid.length, tiles().size());
    }

    @Test
    void wasdMoveTheMapUnderThePlayerUntilABlockedCell() throws Exception {
        fresh();
        resume();
        Entity tile = (Entity) tiles().get(0);
        // Each row is a key, then the expected sign of the tile's x change and y change: W moves
        // the map down, A right, S up, D left.
        int[][] moves = {{KeyEvent.VK_W, 0, 1}, {KeyEvent.VK_A, 1, 0}, {KeyEvent.VK_S, 0, -1}, {KeyEvent.VK_D, -1, 0}};
        for (int[] move : moves) {
            int x = tile.getX(), y = tile.getY();
            hold(move[0]);
            assertEquals(move[1], Integer.signum(tile.getX() - x));
            assertEquals(move[2], Integer.signum(tile.getY() - y));
        }
        pause();
        // Marks the cell one column right of the player's as blocked (-1), so holding D no longer
        // moves the tile.
        Game.mapGrid[Game.playerI][Game.playerJ + 1] = -1;
        int x = tile.getX();
        resume();
        hold(KeyEvent.VK_D);
        assertEquals(x, tile.getX());
    }

    @Test
    void aShotLeavesAlongTheAimAndTheFiringIntervalHoldsTheNextBack() throws Exception {
        fresh();
        Point canvas = game.getLocationOnScreen();
        // Moves the real pointer, since the aim is read from it; the awaited rotation is about
        // pi/2, within 0.01.
        new Robot().mouseMove(canvas.x + 385, canvas.y + 560); // straight below the player's pivot
        resume();
        await(() -> Math.abs((float) get("rotation") - Math.PI / 2) < 0.01);
        click(MouseEvent.MOUSE_PRESSED, 600, 300);
        await(() -> game.shot != null);
        click(MouseEvent.MOUSE_RELEASED, 600, 300);
        pause();
        ShotEntity shot = game.shot;
        // At rotation pi/2 the cosine is about 0 and the sine 1, so the shot leaves at about 2000
        // px/s straight down.
        assertEquals(2000, shot.getVerticalMovement(), 1);
        assertEquals(0, shot.getHorizontalMovement(), 1);
        game.tryToFire();
        // A second try at once is held back by the firing interval and leaves the same shot.
        assertSame(shot, game.shot);
        set("lastFire", System.currentTimeMillis() - 500);
        game.tryToFire();
        assertNotSame(shot, game.shot);
    }

    @Test
    void newZombiesSpawnOnOpenCellsOnly() throws Exception {
        fresh();
        Entity origin = (Entity) tiles().get(0);
        // Clearing lastZombieSpawn each time lets every call spawn, so 40 calls plus the first
        // zombie give 41.
        for (int k = 0; k < 40; k++) {
            set("lastZombieSpawn", 0L);
            game.tryToAddNewZombie();
        }
        assertEquals(41, entities().size());
        for (Object o : entities().subList(1, 41)) {
            Entity zombie = (Entity) o;
            // Offsets from tile 0 are whole multiples of 64, so dividing by 64 gives the zombie's
            // row and column in mapGrid.
            assertEquals(0, (zombie.getX() - origin.getX()) % 64);
            assertEquals(0, (zombie.getY() - origin.getY()) % 64);
            assertNotEquals(-1, Game.mapGrid[(zombie.getY() - origin.getY()) / 64][(zombie.getX() - origin.getX()) / 64]);
        }
    }

    @Test
    void zombiesRouteAroundBlockedCellsAndHeadForTheFirstCell() throws Exception {
        pause();
        // Column 1 is blocked in rows 0 and 1, so from (0,0) the route to the player at row 0,
        // column 2 goes down, across and up. Each string is "column row", listed from the first
        // step to the player's cell.
        Game.mapGrid = new int[][] {{0, -1, 0}, {0, -1, 0}, {0, 0, 0}};
        Game.setPlayerCell(0, 2);
        assertArrayEquals(new String[] {"0 1", "0 2", "1 2", "2 2", "2 1", "2 0"}, game.runGrid(0, 0));
        ZombieEntity zombie = new ZombieEntity(game, "sprites/zombie_1.png", 0, 0);
        zombie.moveToPlayer(100, 0, 0);
        assertEquals(0, zombie.getHorizontalMovement());
        assertEquals(50, zombie.getVerticalMovement());
        // The first step, "0 1", is straight down, so dx is 0 and dy 50; 100 ms at 50 px/s gives
        // 100*50/1000 = 5 px.
        assertEquals(5, zombie.getY());
    }

    @Test
    void hitsTakeGunDamageAndTheKillingShotRemovesTheZombieAndLevelsUp() throws Exception {
        fresh();
        ZombieEntity zombie = (ZombieEntity) entities().get(0);
        // With gunDamage at 0.5, 0.6 health survives one hit with 0.1 left and dies on the second.
        zombie.setZombieHealth(0.6);
        game.tryToFire();
        ShotEntity first = game.shot;
        first.collidedWith(zombie);
        assertEquals(0.1, zombie.getZombieHealth(), 1e-9);
        assertTrue(((ArrayList) get("removeEntities")).contains(first));
        assertFalse(((ArrayList) get("removeEntities")).contains(zombie));
        set("lastFire", 0L);
        game.tryToFire();
        game.shot.collidedWith(zombie);
        assertEquals(1, get("zombieKilled"));
        assertEquals(1, get("zombieCount"));
        assertEquals(2, get("currentLv"));
        assertEquals(2, get("currentKillGoal"));
        assertEquals(0, get("currentKills"));
        assertEquals(1, get("upgradesEarned"));
        // One kill meets the level 1 goal: level 2, a goal of 2, kills reset, one upgrade, a
        // shorter spawn interval and zombie speed 55.
        assertEquals(4716L, get("zombieSpawnInterval"));
        assertEquals(55.0, field(ZombieEntity.class, "moveSpeed").get(zombie));
        resume();
        // Removal happens in the loop, so the zombie leaves the list only after resume.
        await(() -> !entities().contains(zombie));
    }

    @Test
    void aClickOnAnUpgradeBoxSpendsAnUpgradeOnThatStat() throws Exception {
        fresh();
        set("upgradesEarned", 5);
        // Five boxes 30 px apart at x 60 (y 441 to 561), one click each, spend all five upgrades.
        for (int y = 441; y <= 561; y += 30) {
            click(MouseEvent.MOUSE_PRESSED, 60, y);
        }
        assertEquals(0, get("upgradesEarned"));
        assertEquals(0.7, (double) get("gunDamage"), 1e-9);
        assertEquals(0.003, (double) get("playerHealthRegen"), 1e-9);
        assertEquals(120.0, get("playerTotalHealth"));
        assertEquals(210.0, get("moveSpeed"));
        assertEquals(490L, get("firingInterval"));
        for (String tier : new String[] {"damageTier", "regenTier", "healthTier", "speedTier", "shootSpeedTier"}) {
            assertEquals(1, get(tier), tier);
        }
        // With no upgrades left, a click on the damage box changes nothing.
        click(MouseEvent.MOUSE_PRESSED, 60, 441);
        assertEquals(0.7, (double) get("gunDamage"), 1e-9);
        assertEquals(1, get("damageTier"));
    }

    @Test
    void zombieContactDrainsHealthToTheEndMenuAndSpacePlaysAgain() throws Exception {
        fresh();
        Entity player = (Entity) get("player");
        Entity zombie = (Entity) entities().get(0);
        // Putting the zombie on the player makes them collide; health 1 runs out almost at once.
        zombie.x = player.getX();
        zombie.y = player.getY();
        set("playerHealth", 1.0);
        set("gameStartTime", System.currentTimeMillis() - 65_000);
        resume();
        await(() -> (boolean) get("waitingForKeyPress"));
        pause();
        assertTrue((double) get("playerHealth") < 0);
        assertFalse((boolean) get("startMsg"));
        assertEquals(1, get("endMinutes"));
        assertTrue((int) get("endSeconds") >= 5 && (int) get("endSeconds") <= 7);
        // Space on the end menu starts over with full health and a cleared end time.
        fresh();
        assertFalse((boolean) get("waitingForKeyPress"));
        assertEquals(100.0, get("playerHealth"));
        assertEquals(0, get("endMinutes"));
    }

    @Test
    void mapFilesAreReadLineByLineAndAMissingOneGivesNull() {
        for (String name : new String[] {"15x15MapEditor", "30x30"}) {
            String[] tiles = Game.getFileContents(name + "(t).txt", "maps");
            String[] grid = Game.getFileContents(name + "(g).txt", "maps");
            // The grid file has one value per line, n*n lines, e.g. 225 lines give n = 15.
            int n = (int) Math.sqrt(grid.length);
            assertEquals(n * n, tiles.length);
            assertEquals(n * n, grid.length);
            assertEquals("-1", grid[0]);
            assertEquals("0", grid[7 * n + 7]);
            assertEquals("0", grid[4 * n + 2]);
        }
        assertNull(Game.getFileContents("missing.txt", "maps"));
    }

    @Test
    void thePathMatrixHoldsTheShortestDistancesBetweenOpenCellsAndCutsBothDirections() throws Exception {
        pause();
        Game.mapGrid = new int[][] {{0, -1, 0}, {0, -1, 0}, {0, 0, 0}};
        // 9 rows and 9 columns, one per cell of the 3x3 grid, cell (i, j) being index i*3+j.
        Game.path = new int[9][9]; // as loadMap sizes it
        Game.floydWarshall();
        // Index 2 is row 0, column 2, six straight steps around the wall from index 0; index 1 is
        // blocked, so it stays 999999.
        assertEquals(6 * Game.V_H_COST, Game.findSeparation(0, 2));
        assertEquals(999999, Game.findSeparation(0, 1));
        // Cutting cell 3 (row 1, column 0) leaves it unreachable both to and from cell 0.
        Game.deleteAllPaths(3);
        assertEquals(999999, Game.findSeparation(0, 3));
        assertEquals(999999, Game.findSeparation(3, 0));
    }

    /** A new game, as space on the menu gives, with the loop stopped, only the first zombie and no other due yet */
    static void fresh() throws Exception {
        pause();
        click(MouseEvent.MOUSE_RELEASED, 0, 0);
        set("waitingForKeyPress", true);
        type(' ');
        resume();
        await(() -> !(boolean) get("waitingForKeyPress"));
        pause();
        // Keeps only the first zombie, and a spawn time of now means no new zombie is due yet.
        entities().subList(1, entities().size()).clear();
        set("lastZombieSpawn", System.currentTimeMillis());
    }

    static void pause() throws Exception {
        set("gameRunning", false);
        // Waits until the loop has seen the flag and returned, so nothing else touches the game's
        // state afterwards.
        loop.join();
    }

    static void resume() throws Exception {
        set("gameRunning", true);
        // A finished Thread cannot be started again, so each resume makes a new one.
        loop = new Thread(game::gameLoop);
        loop.setDaemon(true);
        loop.start();
    }

    static void hold(int keyCode) throws Exception {
        key(KeyEvent.KEY_PRESSED, keyCode);
        // Held 150 ms so the loop runs several frames with the key down, then 100 ms after release
        // for the movement to stop.
        Thread.sleep(150);
        key(KeyEvent.KEY_RELEASED, keyCode);
        Thread.sleep(100);
    }

    static void key(int id, int keyCode) {
        // Dispatching to the component sends the event through the game's own listeners; pressed
        // and released events carry no character.
        game.dispatchEvent(new KeyEvent(game, id, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    static void type(char c) {
        // A KEY_TYPED event must carry VK_UNDEFINED as its key code and the character instead.
        game.dispatchEvent(new KeyEvent(game, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
    }

    static void click(int id, int x, int y) {
        // A single left-button event with click count 1 at canvas coordinates.
        game.dispatchEvent(new MouseEvent(game, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 10 ms and fails after 20 s.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(10);
        }
    }

    static ArrayList entities() throws Exception {
        return (ArrayList) get("entities");
    }

    static ArrayList tiles() throws Exception {
        return (ArrayList) get("backgroundTiles");
    }

    static Field field(Class type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        // setAccessible lets the tests read and write Game's private fields.
        f.setAccessible(true);
        return f;
    }

    static Object get(String name) throws Exception {
        return field(Game.class, name).get(game);
    }

    static void set(String name, Object value) throws Exception {
        field(Game.class, name).set(game, value);
    }
}
