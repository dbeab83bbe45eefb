import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferStrategy;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.PriorityQueue;

import javax.swing.JFrame;
import javax.swing.JPanel;

/** Game.java puts the components together and gets the game displayed.

    What this class does...
    1)  It creates the frame that contains all the components
    2)  It varies in different game states (start menu, playing, endgame menu)
    3)  It contains the game loop

    What it has...
    1)  Booleans for the game state and the pressed keys
    2)  1 BufferStrategy instance, strategy
    3)  4 ArrayLists: "entities" stores zombies and shots, "playerEntities" stores the player,
        "backgroundTiles" stores the map tiles, and "removeEntities" stores the entities to be removed
**/

public class Game extends Canvas {
    /** Boolean Variables */
    private boolean waitingForKeyPress = true; //If waiting for a key press to start the game. It's default as true to display the menu
    private boolean leftPressed = false; //If the left key has been pressed
    private boolean rightPressed = false; //If the right key has been pressed
    private boolean upPressed = false;
    private boolean downPressed = false;
    private boolean spacePressed = false;
    private boolean gameRunning = true; //If the game is still running

    private ArrayList entities = new ArrayList(); //The zombies and shots that exist in our game
    private ArrayList playerEntities = new ArrayList();
    private ArrayList backgroundTiles = new ArrayList();
    private ArrayList removeEntities = new ArrayList(); //The list of entities that need to be removed

    /**
     * Empty until loadMap sizes it.
     */
    static int[][] mapGrid = new int[0][0];
    static int[][] path = new int[0][0];



    private String mapName = ""; //name of the map files to load
    private static Cell[][] grid = new Cell[5 ][5 ];
    static PriorityQueue<Cell> open; //Cells still to be visited by A*
    static boolean[][] closed; //Cells that have already been visited
    static final int V_H_COST = 10; //vertical / horizontal move cost


    //Player coordinates on matrix
    static int playerI = 0;
    static int playerJ = 0;
    static int topGrid; //Grid values around the player
    static int bottomGrid;
    static int leftGrid;
    static int rightGrid;
    ShotEntity shot = null;


    private Entity player;
    private double playerHealth = 100; //The player's current health
    private double playerHealthRegen = 0.002; //The player's health regeneration rate
    private double playerTotalHealth = 100; //The player's maximum health

    private long firingInterval = 500; //The shooting interval
    private double gunDamage = 0.5; //The damage

    private long lastFire = 500;
    private double moveSpeed = 200;

    private int upgradesEarned = 0; //Number of upgrades not yet spent


    private Entity zombie;
    /**
     * At 0, the first zombie spawns as soon as play starts.
     */
    private long lastZombieSpawn = 0; //The last time a zombie spawned

    private double increaseZombieHealth = 0; //The increase value of zombie's health
    private double initialZombieHealth = 5;

    private int zombieCount; //The number of zombies
    private int zombieKilled = 0; //Total zombies killed
    private long zombieSpawnInterval = 5000; //Milliseconds between zombie spawns
    private int currentKillGoal = 1; //The number of zombie kills needed for the next level
    private int currentKills;

    private int currentLv = 1; //The level

    private int endMinutes = 0;
    private int endSeconds = 0;

    private long gameStartTime = 0;
    private int totalTimeIndex = 0; //only record the end time once

    private int minutes;
    private int seconds;

    private boolean logicRequiredThisLoop = false; //If the entities' logic must be run this loop
    JPanel panel;
    private boolean leftClicked = false;


    private boolean rightClicked = false;

    private boolean startMsg = true; // is it start msg or during game

    Point p;
    private int mouseX = 0;
    private int mouseY = 0;

    private int distanceX = 0; //Distance between the player and the mouse.
    private  int distanceY = 0;

    private float rotation = 0; //The angle of rotation


    private int speedTier = 0; //Move Speed Upgrade Levels...
    private int shootSpeedTier = 0;  //shoot Speed
    private int healthTier = 0;
    private int regenTier = 0;
    private int damageTier = 0;

    private ArrayList<Shape> shapes; //A container holding all the upgrade rectangles

    private Shape damageUpgrade = new Rectangle2D.Double(20, 430, 80, 22);
    private Shape healthUpgrade = new Rectangle2D.Double(20, 490, 80, 22);
    private Shape regenUpgrade = new Rectangle2D.Double(20, 460, 80, 22);
    private Shape shootSpeedUpgrade = new Rectangle2D.Double(20, 550, 80, 22);
    private Shape speedUpgrade = new Rectangle2D.Double(20, 520, 80, 22);

    Font bold12 = new Font("Helvetica", Font.BOLD, 12);
    Font bold18 = new Font("Helvetica", Font.BOLD, 18);
    Font bold25 = new Font("Helvetica", Font.BOLD, 25);

    Stroke stroke2 = new BasicStroke(2.0f);
    Composite opacity60 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f);
    Composite opacity70 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f);



    private BufferStrategy strategy;

    /** Construct our game and set it running. */
    public Game() {
        JFrame container = new JFrame("Commador 64 Zombie Shooter");

        panel = (JPanel) container.getContentPane();  //The container that holds our canvas
        panel.setPreferredSize(new Dimension(800,600));
        panel.setLayout(null); //No layout manager, we place the canvas ourselves

        setBounds(0,0,800,600); //This sets the size of the canvas
        panel.add(this); //Add the whole canvas to the panel

        setIgnoreRepaint(true); //We do the painting ourselves in the game loop

        container.pack();
        container.setResizable(false);
        container.setVisible(true);

        container.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

        addKeyListener(new KeyInputHandler());
        shapes = new ArrayList<Shape>(); //Initialize my dynamic array
        shapes.add(healthUpgrade);
        shapes.add(speedUpgrade);
        shapes.add(shootSpeedUpgrade);
        shapes.add(regenUpgrade);
        shapes.add(damageUpgrade);

        addMouseListener(new MouseAdapter() {

            public void mouseReleased(MouseEvent me) {
                leftClicked = false;
                rightClicked = false;
            }
            public void mousePressed(MouseEvent me) {
                if (me.getButton() == MouseEvent.BUTTON1) {
                    leftClicked = true;
                }
                if (me.getButton() == MouseEvent.BUTTON3) {
                    rightClicked = true;
                }

                for (Shape s:shapes) {
                    // A click spends at most one upgrade because the five rectangles do not
                    // overlap.
                    if (upgradesEarned > 0 && s.contains(me.getPoint())) {
                        if (s instanceof Rectangle2D && s.equals(speedUpgrade)) {
                            moveSpeed += 10;
                            speedTier++;  //increment by 1
                            upgradesEarned -= 1; //Spend 1 upgrade
                        }
                        else if (s instanceof Rectangle2D && s.equals(shootSpeedUpgrade)) {
                            // Each upgrade takes 10 ms off the interval. Starting from 500 ms, it
                            // reaches 0 after 50 upgrades.
                            firingInterval -= 10;
                            shootSpeedTier++;
                            upgradesEarned -= 1; //Spend 1 upgrade
                        }
                        else if (s instanceof Rectangle2D && s.equals(healthUpgrade)) {
                            playerTotalHealth += 20;
                            healthTier++;
                            upgradesEarned -= 1; //Spend 1 upgrade
                        }
                        else if (s instanceof Rectangle2D && s.equals(regenUpgrade)) {
                            playerHealthRegen += 0.001;
                            regenTier++;
                            upgradesEarned -= 1; //Spend 1 upgrade
                        }
                        else if (s instanceof Rectangle2D && s.equals(damageUpgrade)) {
                            gunDamage += 0.2;
                            damageTier++;
                            upgradesEarned -= 1; //Spend 1 upgrade
                        }
                    }
                }

            }
        });
        requestFocus(); //Without focus the key events are not received
        // Needs the frame to be visible first, so it follows setVisible.
        createBufferStrategy(2); //Buffer strategy, used for page flipping
        strategy = getBufferStrategy();// We take over control of page flipping. We can't do it until the canvas is shown

        // The splash runs initEntities and the game loop itself, so the constructor does not
        // return while the game runs.
        splash(); //Call the splash function

    }

    public void splash() {
        // 4990 frames of steps of 0.1. The bar width is the integer part, from 0 to 498.
        for (double i = 0; i < 499; i+=0.1) {
            Graphics2D g = (Graphics2D) strategy.getDrawGraphics();
            g.setColor(Color.black);
            g.fillRect(0, 0, 800, 600); //clear the page
            g.setColor(Color.white);
            g.fillRect(150, 300, 500, 20);
            g.setFont(new Font("Helvetica", Font.BOLD, 50)); //Bold
            g.drawString("Zombie Shooter", 210, 200);

            g.setFont(new Font("Helvetica", Font.PLAIN, 40));//Plain font, not bold
            g.drawString("By Jordan Lee & Casey Moore", 130, 260);
            g.setColor(Color.black);
            // Drawn 1 pixel inside the white bar, so black covers it from left to right.
            g.fillRect(151, 301, (int) i, 18); //Loading bar progress
            strategy.show();

            g.dispose();
        }
        initEntities();
        gameLoop();
    }

    /** Picks one of the maps at random */
    private void setMapName() {
        int randomMap = getRandomNumber(1, 2);

        switch(randomMap) {
            case 1:
                mapName = "15x15MapEditor";
                break;
            case 2:
                mapName = "30x30";
                break;
        }
    }

    /** Used for loading the map from files with the map's name */
    private int[][] loadMap() {
        setMapName();
        // The tile file has one number per line for a square map, so the line count is the side
        // squared. For example, 225 lines give a 15x15 map. The file is read twice here, once for
        // the size and once for the contents.
        int mapDimensions = (int)Math.sqrt(getFileContents((mapName + "(t).txt"), "maps" ).length); //The map is square, one value per line
        int[][] mapTiles = new int[0][0];
        int mapTileContentsCounter = 0;
        String[] mapTileContents = getFileContents((mapName + "(t).txt"), "maps"); //Tile numbers, one per line
        String[] mapGridContents = getFileContents((mapName + "(g).txt"), "maps");


        mapTiles = new int[mapDimensions][mapDimensions];
        mapGrid = new int[mapDimensions][mapDimensions];

        // The path matrix has one row and one column per map cell. A 15x15 map gives 225x225
        // entries.
        path = new int[mapDimensions*mapDimensions][mapDimensions*mapDimensions];

        for (int i = 0; i < mapTiles.length; i++) {  //rows
            for (int j = 0; j < mapTiles[i].length; j++) { //columns
                // Both files must hold the same number of lines in the same row-major order. Line
                // k maps to row k / n and column k % n.
                mapTiles[i][j] = Integer.parseInt(mapTileContents[mapTileContentsCounter]); //The file contents are strings, we need to parse them
                mapGrid[i][j] = Integer.parseInt(mapGridContents[mapTileContentsCounter]);
                mapTileContentsCounter++;
            }

        }//Now we have two maps where one contains the tiles and the other contains the grid

        floydWarshall();

        return mapTiles;


    }

    private void initEntities() {
        int[][] mapTiles = loadMap();


        player = new PlayerEntity(this, "sprites/player.png", 370, 260); //place the player at the centre
        playerEntities.add(player);

            playerHealth = playerTotalHealth;

        zombie = new ZombieEntity(this, "sprites/zombie_1.png", 100, 80);
        entities.add(zombie);
        zombie.setZombieHealth(initialZombieHealth);

        for (int row = 0; row < mapTiles.length; row++) { //Generate our map
            for (int col = 0; col < mapTiles[row].length; col++) {
                // Tiles are 64 px. The map origin is offset to (-80, -180) so the player starts
                // inside it.
                Entity tile = new WorldEntity(this, "background/tile_" + mapTiles[row][col] + ".png", -80 + col*64, -180 + row*64);  //Each background tile is 64 pixels

                backgroundTiles.add(tile);
            }
        }

    }

    /** Notification that the game logic needs to be updated */
    public void updateLogic() {
        logicRequiredThisLoop = true;
    }

    /** Remove an entity from the game. The entity removed will no longer move or be drawn.
     *
     * @param entity The entity that should be removed */

    public void removeEntity(Entity entity) {
                removeEntities.add(entity);
    }

    public void healthStatus() {
        playerHealth -= 0.05;

        // Drops 0.05 per call. The end time is captured only the first time health goes below
        // zero.
        if (playerHealth < 0) {
            if (totalTimeIndex == 0) { // only record the end time once
                endSeconds = seconds;
                endMinutes = minutes;
                totalTimeIndex++;
            }
            waitingForKeyPress = true;
        }
    }

    /** Notification that zombie has been hit by shot, decrease health or kill it if its health drops to zero */
    public void notifyZombieHit(Entity zombie, ShotEntity shot) {
        zombie.setZombieHealth(zombie.getZombieHealth() - gunDamage);

        if (zombie.getZombieHealth() <= 0) {
            // Marks the shot that hit as the one that scored the kill.
            shot.setZombieDead();
            zombieKilled++;
            currentKills++;
            upgrade();
        }
    }

    /** The number of zombies are recorded */
    public void updateZombieCount() {
        zombieCount +=1;
    }

    /** The map moves around the player, unless the neighbouring grid cell is blocked (-1) */
    public void moveMap(String direction) {
        // At the map edge a neighbour index is out of range. The exception is swallowed, and the
        // neighbour values from the last call stay in use.
        try {
            topGrid = mapGrid[playerI-1][playerJ];
            bottomGrid = mapGrid[playerI+1][playerJ];
            leftGrid = mapGrid[playerI][playerJ-1];
            rightGrid = mapGrid[playerI][playerJ+1];
        } catch (Exception e) {

        }



        for (int i = 0; i < entities.size(); i++) { //Move all zombies and shots with the map
            switch (direction) {
                case "up":
                    if (topGrid != -1) {
                        ((Entity) entities.get(i)).setVerticalMapMovement(Math.round((moveSpeed) * 100.0) / 100.0f);
                    }
                    break;
                case "down":
                    if (bottomGrid != -1) {
                        ((Entity) entities.get(i)).setVerticalMapMovement(-Math.round((moveSpeed) * 100.0) / 100.0f);
                    }
                    break;
                case "left":
                    if (leftGrid != -1) {
                        ((Entity) entities.get(i)).setHorizontalMapMovement(Math.round((moveSpeed) * 100.0) / 100.0f);
                    }
                    break;
                case "right":
                    if (rightGrid != -1) {
                        ((Entity) entities.get(i)).setHorizontalMapMovement(-Math.round((moveSpeed) * 100.0) / 100.0f);
                    }
                    break;
            }
        }


        for (int i = 0; i < backgroundTiles.size(); i++) { //Move all background tiles
            switch (direction) {
                case "up":
                    if (topGrid != -1) {
                        ((Entity) backgroundTiles.get(i)).setVerticalMapMovement(Math.round((moveSpeed) * 100.0) / 100.0f);
                    }
                    break;
                case "down":
                    if (bottomGrid != -1) {
                        ((Entity) backgroundTiles.get(i)).setVerticalMapMovement(-Math.round((moveSpeed) * 100.0) / 100.0f);
                    }
                    break;
                case "left":
                    if (leftGrid != -1) {
                        ((Entity) backgroundTiles.get(i)).setHorizontalMapMovement(Math.round((moveSpeed) * 100.0) / 100.0f);
                    }
                    break;
                case "right":
                    if (rightGrid != -1) {
                        ((Entity) backgroundTiles.get(i)).setHorizontalMapMovement(-Math.round((moveSpeed) * 100.0) / 100.0f);
                    }
                    break;
            }
        }
    }


    /** Tries to fire, if time permits. The shot starts at the gun's muzzle, rotated with the player */
    public void tryToFire() {
            // lastFire starts at 500 and the clock reads far larger, so the first shot is never
            // held back.
            if (System.currentTimeMillis() - lastFire < firingInterval) {
                return;
            }
            if (waitingForKeyPress) {
                return;
            }
            // The pivot (+15, +22) is the same point used for aiming and for rotating the player
            // sprite.
            int x = player.getX() + 15;
            int y = player.getY() + 22;


            // Rotates the muzzle offset (28, 5) from the pivot by the aim angle. At rotation 0 the
            // shot starts at pivot + (28, 5). At rotation PI/2 it starts at pivot + (-5, 28).
            double bulletX = x + (28 * Math.cos(rotation) - 5 * Math.sin(rotation));
            double bulletY = y + (28 * Math.sin(rotation) + 5 * Math.cos(rotation));

            lastFire = System.currentTimeMillis();
            shot = new ShotEntity(this, "sprites/shot.png", (int) bulletX, (int) bulletY, rotation);
            entities.add(shot);
    }

    /** A blocked cell (-1) is removed from the A* grid, other values become its cost */
    public static void setCellValue(int i, int j, int value) {
        if (value == -1) { //If the value is -1
            // A null cell is skipped by checkAndUpdateCost, so blocked cells are never entered.
            grid[i][j] = null;
        } else { //Else..
            grid[i][j].finalCost = value;
        }
    }

    public static void setPlayerCell(int i, int j) {
        playerI = i;
        playerJ = j;

    }

    /**
     * The cost passed in already includes current.finalCost plus one step. current's heuristic,
     * held in its finalCost, is taken off and t's heuristic is added on top.
     */
    static void checkAndUpdateCost(Cell current, Cell t, int cost) {
        if (t == null || closed[t.i][t.j])
            return;
        int t_final_cost = t.heuristicCost + cost - current.heuristicCost;
        boolean inOpen = open.contains(t);
        // A cell already queued is only updated when the new cost is lower. It is queued again so
        // that its new cost takes its place in the order.
        if (!inOpen || t_final_cost < t.finalCost) {
            t.finalCost = t_final_cost;
            t.parent = current;
            if (inOpen)
                open.remove(t);
            open.add(t);
        }
    }

    /** A* search from the player's cell until the zombie's cell is reached */
    public static void AStar(int zombieI, int zombieJ) {
        // The search starts from the player. It stops when the zombie's cell is polled, or when
        // the queue empties.
        open.add(grid[playerI][playerJ]);
        Cell current;

        while (true) {
            current = open.poll();
            if (current == null) {
                break;
            }
            closed[current.i][current.j] = true; //Add this cell to the closed list

            if (current.equals(grid[zombieI][zombieJ])) {
                return;
            }
            Cell t;
            if (current.i - 1 >= 0) {
                t = grid[current.i - 1][current.j];
                checkAndUpdateCost(current, t, current.finalCost + V_H_COST);

            }

            if (current.j - 1 >= 0) {
                t = grid[current.i][current.j - 1];
                checkAndUpdateCost(current, t, current.finalCost + V_H_COST);

            }

            if (current.j + 1 < grid[0].length) {
                t = grid[current.i][current.j + 1];
                checkAndUpdateCost(current, t, current.finalCost + V_H_COST);
            }

            if (current.i + 1 < grid.length) {
                t = grid[current.i + 1][current.j];
                checkAndUpdateCost(current, t, current.finalCost + V_H_COST);

            }
        }
    }

    /** Calculates the route between the zombie and the player.
     * Returns the points on the route as "j i" strings, starting next to the zombie
     * */
    public String[] runGrid (int zombieI, int zombieJ) {
        ArrayList routeToPlayerArrayList = new ArrayList();
        int x = mapGrid.length; //How many rows
        int y = mapGrid.length; //How many columns
        String[] routeToPlayerArray = new String[0];
        String pointOnRoute = "";


        //Set up the grid
        grid = new Cell[x][y];
        closed = new boolean[x][y];
        open = new PriorityQueue<>((c1, c2) -> { //Orders the cells by their final cost
            return c1.finalCost < c2.finalCost ? -1 :
                    c1.finalCost > c2.finalCost ? 1 : 0;
        });
        setPlayerCell(playerI, playerJ); //Set player position
        //Set initial values for the cells
        for (int i = 0; i < x; i++) {
            for (int j = 0; j < y; j++) {
                grid[i][j] = new Cell(i, j);
                // This is the Manhattan distance to the zombie in cells. It is not scaled by
                // V_H_COST.
                grid[i][j].heuristicCost = Math.abs(i - zombieI) + Math.abs(j - zombieJ);

            }
        }
        // The player's cost of 0 is overwritten by setCellValue below whenever the map value there
        // is not -1.
        grid[playerI][playerJ].finalCost = 0;
        //Load the map values into the grid
        for (int i = 0; i < mapGrid.length; i++) {
            for (int j = 0; j < mapGrid[i].length; j++) {
                setCellValue(i, j, mapGrid[i][j]);
            }
        }
        AStar(zombieI, zombieJ);
        // The zombie's cell is only closed if it was reached. Otherwise an empty route is
        // returned.
        if (closed[zombieI][zombieJ]) { //The zombie's cell was reached, follow the parents back to the player
            Cell current = grid[zombieI][zombieJ];
            while (current.parent != null) {
                // Entries are "column row". The first entry is the zombie's parent and the last is
                // the player's cell, whose parent is null.
                pointOnRoute = current.parent.getJ() + " " + current.parent.getI();
                routeToPlayerArrayList.add(pointOnRoute);
                current = current.parent;
            }
        }
        routeToPlayerArray = new String[routeToPlayerArrayList.size()]; //transform my arraylist to array
        for (int i = 0; i < routeToPlayerArray.length; i++) {
            routeToPlayerArray[i] = (String) routeToPlayerArrayList.get(i);
        }
        return routeToPlayerArray;

    }

    /** Using Floyd Warshall Algorithm to shorten the paths in the path matrix
     * */
    public static void floydWarshall() {

        ArrayList mapGridArrayList = new ArrayList();
        int arrayListCounter = 0;
        //Convert my mapGrid array to arraylist
        for (int i = 0; i < mapGrid.length; i++) {
            for (int j = 0; j < mapGrid[i].length; j++) {
                mapGridArrayList.add(mapGrid[i][j]);
            }
        }
        //Neighbouring cells that are not blocked are one step apart, every other pair starts disconnected
        for (int i = 0; i < path.length; i++) {
            for (int j = 0; j < path.length; j++) {
                boolean neighbours = Math.abs(i / mapGrid.length - j / mapGrid.length) + Math.abs(i % mapGrid.length - j % mapGrid.length) == 1;
                boolean bothOpen = (int) mapGridArrayList.get(i) != -1 && (int) mapGridArrayList.get(j) != -1;
                path[i][j] = i == j ? 0 : neighbours && bothOpen ? V_H_COST : 999999;
            }
        }
        //The complexity of the algorithm is O(n^3)
        for (int k = 0; k < path.length; k++) {
            for (int i = 0; i < path.length; i++) {
                for (int j = 0; j < path.length; j++) {
                    if (path[i][j] > path[i][k] + path[k][j]) {
                        path [i][j] = path[i][k] + path[k][j];
                    }
                }
            }
        }


    }


    /** Returns the distance stored in the path matrix between vertex x and vertex y */
    public static int findSeparation(int x, int y) {
        // x and y are vertex indices, row * n + col.
        return path[x][y];
    }


    /**Disconnects cell x from every other cell*/
    public static void deleteAllPaths(int x) {
        for(int i=0; i < path.length; i++) {
            if (i != x) {
                deletePath(x, i);
            }
        }
    }

    /**Disconnects two cells by setting their distance to a very large value*/
    public static void deletePath(int x, int y) {
        // Both directions are set so the matrix stays symmetric. The sum of two such values still
        // fits in an int.
        path[x][y] = 999999;
        path[y][x] = 999999;


    }

    /**Sets an entity's position on the matrix, relative to the first background tile.
     Shots on a blocked cell (-1) are removed*/
    public void setEntityPosition(Entity entity, String entityType) {
        try {
            int pixelLocationX = entity.getX() - ((Entity) backgroundTiles.get(0)).getX(); //Get X
            int pixelLocationY = entity.getY() - ((Entity) backgroundTiles.get(0)).getY(); //Get Y //Both relative to the (0,0) tile

            if (entityType.equals("player")) {
                // The first test is implied by the second, so this reduces to "remainder >= 32",
                // which rounds to the nearest tile. For example, pixel 100 gives 100 % 64 = 36, so
                // the column is 1 + 1 = 2.
                if (pixelLocationX % 64 >= 15 && pixelLocationX % 64 >= 32) {
                    playerJ = pixelLocationX/64 + 1;
                } else {
                    playerJ = pixelLocationX/64;
                }
                if (pixelLocationY % 64 >= 15 && pixelLocationY % 64 >= 32) {
                    playerI = pixelLocationY/64 + 1;
                } else {
                    playerI = pixelLocationY/64;
                }
            }
            else if (entityType.equals("zombie")) {
                if (entity.getHorizontalMovement() < 0) { //Moving to the left
                    // A zombie moving left moves to the next column once it is 20 or more pixels
                    // into a tile. Otherwise the column is truncated.
                    if (pixelLocationX%64 >= 20) {
                        entity.setGridX(pixelLocationX/64 + 1);
                    }
                    else {
                        entity.setGridX(pixelLocationX/64);
                    }
                }
                else {
                    entity.setGridX(pixelLocationX/64);
                }

                if (entity.getVerticalMovement() < 0) { //Moving up
                    if (pixelLocationY%64 >= 20) {
                        entity.setGridY(pixelLocationY/64 + 1);

                    }
                    else {
                        entity.setGridY(pixelLocationY/64);
                    }
                }
                else {
                    entity.setGridY(pixelLocationY/64);
                }
            }
            else {
                // Shots use truncated tile indices. Here the row is indexed by gridY and the
                // column by gridX.
                entity.setGridX(pixelLocationX/64);
                entity.setGridY(pixelLocationY/64);

                if (mapGrid[entity.getGridY()][entity.getGridX()] == -1) {
                    removeEntity(entity);
                }
            }
        } catch (Exception e) {

        }
    }


    /** Try to add a new zombie if time allows, on a random tile that is not blocked
     * */
    public void tryToAddNewZombie() {
        int randomTileX = 0;
        int randomTileY = 0;

        if (System.currentTimeMillis() - lastZombieSpawn < zombieSpawnInterval) {
            return;
        }
        if (waitingForKeyPress) {
            return;
        }

        /** Generate random x and y position on the map for a new zombie to spawn into
         * note that the mapGrid value of this point must NOT be -1 (void)
         */
        try {
            // This retries until it finds a cell that is not -1. The map must have at least one
            // such cell, or this loop never ends.
            do {
                randomTileX = getRandomNumber(0, mapGrid.length - 1);
                randomTileY = getRandomNumber(0, mapGrid.length - 1);
            } while (mapGrid[randomTileX][randomTileY] == -1);
            // Tile index row * n + col matches the row-major order that initEntities adds tiles
            // in. For example, on a 15x15 map, row 2, column 3 is tile 33.
            Entity zombie = new ZombieEntity(this, "sprites/zombie_1.png", ((Entity) backgroundTiles.get(randomTileX * mapGrid.length + randomTileY)).getX(), ((Entity) backgroundTiles.get(randomTileX * mapGrid.length + randomTileY)).getY());
            zombie.setZombieHealth(initialZombieHealth + increaseZombieHealth);
            entities.add(zombie);

            // The spawn time is only updated on success. If anything above throws, the spawn is
            // tried again next frame.
            lastZombieSpawn = System.currentTimeMillis();
        } catch (Exception e) {

        }
    }


    public void upgrade() {
        // This relies on kills rising one at a time so they hit the goal exactly. After level-up
        // the goal equals the new level: level 2 needs 2 kills, level 3 needs 3.
        if (currentKills == currentKillGoal) {
            currentLv++;
            upgradesEarned++;
            // The goal is never below 1 here, which keeps the division at the progress bar
            // nonzero.
            currentKillGoal = currentLv;
            currentKills = 0;
            increaseZombieHealth += 0.5;
            // The long compound assignment truncates. For example, 5000 / 1.06 gives 4716 ms.
            zombieSpawnInterval /= 1.06;
            for (int i = 0; i < entities.size(); i++) {
                Entity entity = (Entity) entities.get(i);

                if (entity instanceof ZombieEntity) {
                    ((ZombieEntity) entity).increaseMoveSpeed(5);
                }
            }
        }
    }


    /** The main game loop. This loop is running during all the gameplay, and responsible for updating and rendering the game */
    public void gameLoop() {
        long lastLoopTime = System.currentTimeMillis();

        while (gameRunning) {
            if (spacePressed) {
                // Tiles and player are cleared here. Entities are cleared inside startGame, so
                // initEntities starts from empty lists.
                backgroundTiles.clear();
                waitingForKeyPress = false;
                playerEntities.clear();
                startGame();
                lastLoopTime = System.currentTimeMillis(); //Loading the map is not time to move by
            }

            // delta is in milliseconds.
            long delta = System.currentTimeMillis() - lastLoopTime; //How much time has passed since the last loop, used for moving the entities
            lastLoopTime = System.currentTimeMillis();


            Graphics2D g = (Graphics2D) strategy.getDrawGraphics();
            g.setColor(Color.black);
            g.fillRect(0, 0, 800, 600);

            mouseX = MouseInfo.getPointerInfo().getLocation().x - panel.getLocationOnScreen().x;
            mouseY = MouseInfo.getPointerInfo().getLocation().y - panel.getLocationOnScreen().y;
            // Aim is only updated while the pointer is over the canvas. Otherwise the last
            // direction is kept.
            if (mouseX >= 0 && mouseY >= 0 && mouseX <= 800 && mouseY <= 600) {
                distanceX = mouseX - player.getX()-15;
                distanceY = mouseY - player.getY()-22;


            }
            rotation = (float) Math.atan2(distanceY, distanceX); //The player faces the mouse


            if (playerHealth < playerTotalHealth) {
                playerHealth += playerHealthRegen;
            }
            seconds = (int)((System.currentTimeMillis() - gameStartTime)/1000) % 60;
            // The minutes wrap every hour. For example, 3725 s gives 5 seconds and (3725 % 3600) /
            // 60 = 2 minutes.
            minutes = (int)(((System.currentTimeMillis() - gameStartTime)/1000)%3600)/60;
            AffineTransform oldXForm = g.getTransform();

            try {
                //Each zombie adds to the cost of the cell it stands on
                for (int i = 0; i < entities.size(); i++) {
                    Entity entity = (Entity) entities.get(i);

                    if (entity instanceof ZombieEntity) {
                        setEntityPosition(entity, "zombie"); //reset position each loop to keep grid value and position up to date

                        // Each zombie adds 10 to its cell's cost for this frame only. The costs
                        // are zeroed again after movement below.
                        if (mapGrid[entity.getGridY()][entity.getGridX()]!= -1) {
                            mapGrid[entity.getGridY()][entity.getGridX()] += 10;
                        }
                    }
                }
                if (!waitingForKeyPress) {
                    for (int i = 0; i < playerEntities.size(); i++) {
                        Entity entity = (Entity) playerEntities.get(i);
                        entity.move(delta);
                        setEntityPosition(entity, "player");
                    }

                    for (int i = 0; i < backgroundTiles.size(); i++) {
                        Entity entity = (Entity) backgroundTiles.get(i);
                        entity.move(delta);

                    }


                    for (int i = 0; i < entities.size(); i++) {
                        Entity entity = (Entity) entities.get(i);

                        if (entity instanceof ZombieEntity) {
                            setEntityPosition(entity, "zombie"); //reset position each loop to keep grid value and position up to date
                            ((ZombieEntity) entity).moveToPlayer(delta, player.getX(), player.getY());

                        } else {
                            setEntityPosition(entity, "shot");
                            entity.move(delta);
                        }
                    }
                }


            } catch (Exception e) {
            }

            //Reset the costs of all cells that are not blocked
            for (int i = 0; i < mapGrid.length; i++) {
                for (int j = 0; j < mapGrid[i].length; j++) {
                    if (mapGrid[i][j] >= 0) {
                        mapGrid[i][j] = 0;
                    }
                }
            }

            try {
                for (int i = 0; i < backgroundTiles.size(); i++) {
                    Entity entity = (Entity) backgroundTiles.get(i);
                    entity.draw(g); //draw the map
                    g.setTransform(oldXForm);

                }

                for (int i = 0; i < entities.size(); i++) {
                    Entity entity = (Entity) entities.get(i);

                    // Only the most recently fired shot is drawn rotated. Other shots are drawn
                    // unrotated.
                    int shotIndex = entities.indexOf(shot);

                    if (i == shotIndex) {
                        // The extra PI/2 turns the shot sprite to match the aim angle.
                        g.rotate(rotation + Math.PI/2, shot.getX(), shot.getY());
                        entity.draw(g);

                        g.setTransform(oldXForm);



                    } else {
                        entity.draw(g);
                    }
                }

                for (int i = 0; i < playerEntities.size(); i++) {
                    Entity entity = (Entity) playerEntities.get(i);
                    g.rotate(rotation, player.getX() + 15, player.getY() + 22);
                    entity.drawPlayer(g);

                    g.setTransform(oldXForm);
                }
                if (! waitingForKeyPress) {
                    //Player health bar
                    g.setColor(Color.black);
                    g.drawRect(player.getX()-10, player.getY()-30, 51, 10);
                    // The bar is 50 pixels at full health. With 100 total, 60 health gives 30,
                    // which is green. 20 gives 10, which is red.
                    if ((int)(playerHealth / (playerTotalHealth / 50)) > 25.5) {
                        g.setColor(Color.green);
                    }

                    else if ((int)(playerHealth / (playerTotalHealth / 50)) <= 25.5 && (int)(playerHealth / (playerTotalHealth / 50)) > 10) {
                        g.setColor(Color.orange);
                    }

                    else if ((int)(playerHealth / (playerTotalHealth / 50)) <= 10) {
                        g.setColor(Color.red);
                    }
                    g.fillRect(player.getX()-9, player.getY()-29, (int)(playerHealth / (playerTotalHealth / 50)), 9);


                    for (int i = 0; i < entities.size(); i++) {
                        Entity entity = (Entity) entities.get(i);

                        if (entity instanceof ZombieEntity) { //Zombie health bar

                            g.setColor(Color.black);
                            g.drawRect(entity.getX()-6, entity.getY()-20, 51, 6);

                            g.setColor(Color.pink);
                            // The bar is scaled to the current spawn health, so 50 pixels means a
                            // zombie spawned at this level and not yet hit.
                            g.fillRect(entity.getX()-5, entity.getY()-19, (int)(entity.getZombieHealth() / ((initialZombieHealth + increaseZombieHealth) / 50)), 5);

                        }
                    }



                    g.setStroke(stroke2);

                    g.setFont(bold18);

                    g.setColor(Color.lightGray);
                    g.drawString("Level  " + currentLv, 350, 18);

                    g.drawRoundRect(200, 25, 400, 10, 5, 5);

                    g.setFont(bold25);
                    String message2 = "" + zombieKilled + " Kills";
                    String message3 = "" + minutes + " : " + seconds;

                    g.drawString(message3, 660, 40);
                    g.drawString(message2, (800 - g.getFontMetrics().stringWidth(message2)) / 2 - 300, 40);

                    g.setColor(Color.gray);
                    g.fillRoundRect(201, 26, 399, 8, 5, 5); //That means the max is 399

                    g.setColor(Color.darkGray);
                    // The integer division happens first. For example, a goal of 3 with 2 kills
                    // gives 399 / 3 * 2 = 266 pixels.
                    g.fillRoundRect(201, 26, 399/currentKillGoal*currentKills, 8, 5, 5); //Progress towards the next level


                    if (upgradesEarned > 0) {
                        for (Shape s:shapes) {
                            g.setColor(Color.gray);
                            g.draw(s);
                        }
                        g.setColor(Color.darkGray);

                        g.fillRect(21, 431, 78, 20);
                        g.fillRect(21, 461, 78, 20);
                        g.fillRect(21, 491, 78, 20);
                        g.fillRect(21, 521, 78, 20);
                        g.fillRect(21, 551, 78, 20);

                        g.setFont(bold18);
                        g.setColor(Color.white);

                        g.drawString("Damage", 25, 446);
                        g.setColor(Color.red);
                        g.drawString("Health", 30, 507);
                        g.setColor(Color.CYAN);
                        g.drawString("Speed", 30, 536);

                        g.setFont(bold12);
                        g.setColor(Color.pink);
                        g.drawString("Regeneration", 23, 475);
                        g.setColor(Color.orange);
                        g.drawString("Firing Speed", 26, 565);
                        g.setComposite(opacity60);
                        g.setFont(new Font("Helvetica", Font.BOLD, 70));
                        g.setColor(Color.lightGray);
                        String message9 = upgradesEarned + ""; //Number of upgrades available
                        g.drawString(message9, 130, 530);


                    }

                    else {



                        g.setComposite(opacity70);
                        g.setFont(new Font("Helvetica", Font.BOLD, 15));
                        g.setColor(Color.white);
                        g.drawString("Damage: " + damageTier, 25, 486);
                        g.setColor(Color.pink);
                        g.drawString("Regeneration: " + regenTier, 25, 505);
                        g.setColor(Color.red);
                        g.drawString("Health: " + healthTier, 25, 527);
                        g.setColor(Color.CYAN);
                        g.drawString("Speed: " + speedTier, 25, 546);
                        g.setColor(Color.orange);
                        g.drawString("Firing Speed: " + shootSpeedTier, 25, 565);

                    }
                }

            }
            catch (Exception e) {
            }





            for (int i = 0; i < entities.size(); i++) {
                for (int j = i + 1; j < entities.size(); j++) {
                    Entity me = (Entity) entities.get(i);
                    Entity him = (Entity) entities.get(j);

                    if (me.collidesWith(him)) {
                        me.collidedWith(him);
                        him.collidedWith(me);
                    }
                }
            }


            for (int i = 0; i < entities.size(); i++) {
                // Player collisions use a separate list, so player-to-player pairs are never
                // tested.
                for (int j = 0; j < playerEntities.size(); j++) {   //Collisions between the player and the other entities
                    Entity me = (Entity) playerEntities.get(j);
                    Entity him = (Entity) entities.get(i);

                    if (me.collidesWith(him)) {
                        me.collidedWith(him);
                        him.collidedWith(me);

                    }
                }
            }



            // Removals are deferred until after both collision passes so the lists are not
            // shortened while being iterated.
            entities.removeAll(removeEntities);
            removeEntities.clear();

            // Runs only after updateLogic flags it, and at most once per frame.
            if (logicRequiredThisLoop) {
                for (int i = 0; i < entities.size(); i++) {
                    Entity entity = (Entity) entities.get(i);
                    entity.doLogic();
                }
                for (int i = 0; i < backgroundTiles.size(); i++) {
                    Entity entity = (Entity) backgroundTiles.get(i);
                    entity.doLogic();
                }


                for (int i = 0; i < playerEntities.size(); i++) {
                    Entity entity = (Entity) playerEntities.get(i);
                    entity.doLogic();
                }


                logicRequiredThisLoop = false;
            }


            // Restores the untransformed state before drawing the menu.
            g.setTransform(oldXForm);



            if (waitingForKeyPress) {

                //Render menu
                g.setColor(Color.gray);

                g.setStroke(new BasicStroke(20)); //get the outline set to 20
                g.drawRect(150, 80, 500, 400);
                g.setColor(Color.darkGray);
                g.fillRect(151, 81, 499, 399);

                g.setFont(new Font("Helvetica", Font.BOLD, 20));
                g.setColor(Color.white);
                if(startMsg) {
                    String message = "Press space to play";
                    g.drawString(message, (800 - g.getFontMetrics().stringWidth(message)) / 2, 450);

                    String message2 = "Instructions";
                    g.drawString(message2, (800 - g.getFontMetrics().stringWidth(message2)) / 2, 120);

                    g.drawString("To move", 195, 240);
                    g.drawString("To aim", 365, 240);
                    g.drawString("To shoot", 495, 240);
                    g.setFont(new Font("Helvetica", Font.PLAIN, 15));
                    message = "Kill zombies to level up";
                    g.drawString(message, (800 - g.getFontMetrics().stringWidth(message)) / 2, 280);
                    message = "You earn an upgrade every level up, they will appear on the bottom left";
                    g.drawString(message, (800 - g.getFontMetrics().stringWidth("You earn an upgrade every level, they will appear on the bottom left")) / 2, 305);
                    message = "Click on the upgrades to upgrade";
                    g.drawString(message, (800 - g.getFontMetrics().stringWidth(message)) / 2, 330);
                    message = "Zombies are spawned randomly";
                    g.drawString(message, (800 - g.getFontMetrics().stringWidth(message)) / 2, 355);
                    message = "More zombies are spawned and become stronger the longer you play";
                    g.drawString(message, (800 - g.getFontMetrics().stringWidth(message)) / 2, 380);
                    message = "This game is survival based, NOT win based";
                    g.drawString(message, (800 - g.getFontMetrics().stringWidth(message)) / 2, 405);

                    //Keyboard and mouse pictures
                    g.setStroke(new BasicStroke(1));
                    g.setColor(Color.black);
                    g.drawRect(220, 150, 30, 30);
                    g.drawRect(185, 185, 30, 30);
                    g.drawRect(220, 185, 30, 30);
                    g.drawRect(255, 185, 30, 30);
                    g.drawRect(380, 150, 40,60);
                    g.drawLine(400, 150, 400,170);
                    g.drawLine(380, 170, 420,170);
                    g.drawRect(520,150,40,60);
                    g.drawLine(540, 150, 540, 170);
                    g.drawLine(520, 170, 560, 170);
                    g.fillRect(522, 152, 17, 17);
                    g.setFont(new Font("Helvetica", Font.PLAIN, 20));
                    g.drawString("W",225,173);
                    g.drawString("A",192,208);
                    g.drawString("S",227,208);
                    g.drawString("D",262,208);
                }
                else {
                    String message2 = "Press space to play again";
                    g.drawString(message2, (800 - g.getFontMetrics().stringWidth(message2)) / 2, 450);

                    String message3 = "You survived for";
                    g.drawString(message3, (800 - g.getFontMetrics().stringWidth(message3)) / 2, 120);

                    // Each label is centred as if the number were included, so the number can be
                    // placed in front of it.
                    g.drawString("Minutes", (800-g.getFontMetrics().stringWidth("" + endMinutes + " Minutes"))/2 - 70, 180);
                    g.drawString("Seconds", (800-g.getFontMetrics().stringWidth("" + endSeconds + " Seconds"))/2 + 130, 180);
                    g.drawString("And killed", (800-g.getFontMetrics().stringWidth("And killed"))/2, 230);
                    g.drawString("Zombie(s)", (800-g.getFontMetrics().stringWidth(zombieKilled + "Zombie(s)"))/2 + 40, 290);

                    g.setFont(new Font("Helvetica", Font.BOLD, 50));
                    g.drawString("" + endMinutes, (800-g.getFontMetrics().stringWidth("" + endMinutes + " Minutes"))/2 - 50, 180);
                    g.drawString("" + endSeconds, (800-g.getFontMetrics().stringWidth("" + endSeconds+" Seconds"))/2 + 150, 180);
                    g.drawString("" + zombieKilled, (800-g.getFontMetrics().stringWidth(zombieKilled + "Zombie(s)"))/2 + 50, 290);
                    g.setColor(Color.LIGHT_GRAY);
                    g.fillRect(300, 320, 200, 80);
                    g.setColor(Color.darkGray);
                    g.drawString("lv" + "  " + currentLv, (800-g.getFontMetrics().stringWidth("lv" + "  " + currentLv)) /2 + 5, 375);
                }
            }



            g.dispose();
            strategy.show(); //Show the page to the player. Page flipping

            // Movement is cleared after the frame is shown. moveMap below sets it again for the
            // next frame's move.
            player.setHorizontalMovement(0); //reset player movement
            player.setVerticalMovement(0);

            try {
                for (int i = 0; i < entities.size(); i++) {
                    ((Entity) entities.get(i)).setVerticalMapMovement(0);
                    ((Entity) entities.get(i)).setHorizontalMapMovement(0);
                }

                for (int i = 0; i < backgroundTiles.size(); i++) {
                    ((Entity) backgroundTiles.get(i)).setVerticalMapMovement(0);
                    ((Entity) backgroundTiles.get(i)).setHorizontalMapMovement(0);
                }


            } catch (Exception e) {

            }

            // Opposite keys held together cancel out.
            if (leftPressed && !rightPressed) {
                moveMap("left");

            }

            else if (rightPressed && !leftPressed) {
                moveMap("right");
            }

            if (upPressed && !downPressed) {
                moveMap("up");
            }

            else if (downPressed && !upPressed) {
                moveMap("down");
            }
            if (leftClicked) {
                tryToFire();
            }

            tryToAddNewZombie();

        }
    }


    /** Start a fresh game, this should clear out any old data and create the new one */
    private void startGame() {
        gameStartTime = System.currentTimeMillis(); //Restart the timer

        entities.clear();
        // loadMap picks a map again inside initEntities, so this choice is replaced.
        setMapName();
        initEntities(); //Load the new map

        leftPressed = false;
        rightPressed = false;
        upPressed = false;
        downPressed = false;
        spacePressed = false;

        startMsg = false;

        // This comes after initEntities, so health set there is overwritten with 100 here.
        playerHealth = 100;
        playerTotalHealth = 100;
        playerHealthRegen = 0.002;
        zombieKilled = 0;
        lastZombieSpawn = 0;
        increaseZombieHealth = 0;
        initialZombieHealth = 5; //Setting this back to default
        zombieSpawnInterval = 5000;
        gunDamage = 0.5;
        moveSpeed = 200;
        lastFire = 500;
        firingInterval = 500;
        currentKillGoal = 1;
        currentKills = 0;
        currentLv = 1;
        endSeconds = 0;
        endMinutes = 0;
        totalTimeIndex = 0; //Allow the end time to be recorded again

        upgradesEarned = 0;
        speedTier = 0;
        shootSpeedTier = 0;
        healthTier = 0;
        regenTier = 0;
        damageTier = 0;
    }

    /** A class for handling keyboard input from the user */
    private class KeyInputHandler extends KeyAdapter {

        private int pressCount = 1;

        /** Notification from AWT that a key has been pressed. Depending on whether the key is a key used by the game or not, it will be tracked
         * @param e The details of the key this method is notified of */
        public void keyPressed(KeyEvent e) {

            // Movement keys are ignored on the menu. startGame clears the flags before play
            // resumes.
            if (waitingForKeyPress) {
                return;
            }

                if (e.getKeyCode() == KeyEvent.VK_D) {
                    rightPressed = true;
                }
                if (e.getKeyCode() == KeyEvent.VK_W) {
                    upPressed = true;
                }
                if (e.getKeyCode() == KeyEvent.VK_S) {
                    downPressed = true;
                }
                if (e.getKeyCode() == KeyEvent.VK_A) {
                    leftPressed = true;
                }
        }
        /** Notification from AWT that a key has been released. Depending on whether the key is a key used by the game or not, it will be tracked
         * @param e The details of the key this method is notified of */
        public void keyReleased(KeyEvent e) {

            if (waitingForKeyPress) {
                return;
            }

            if (e.getKeyCode() == KeyEvent.VK_A) {
                leftPressed = false;
            }

            if (e.getKeyCode() == KeyEvent.VK_D) {
                rightPressed = false;
            }
            if (e.getKeyCode() == KeyEvent.VK_W) {
                upPressed = false;
            }
            if (e.getKeyCode() == KeyEvent.VK_S) {
                downPressed = false;
            }

        }
        /** Notification from AWT that a key has been typed. Space starts a game from the menu, escape quits
         * @param e The details of the key this method is notified of */
        public void keyTyped(KeyEvent e) {
            if (e.getKeyChar() == ' ') {
                if (waitingForKeyPress) {
                    // The game loop starts the new game, so the lists are not refilled while it
                    // iterates them.
                    spacePressed = true;
                }
            }

            // Character 27 is the escape key.
            if (e.getKeyChar() == 27) {
                System.exit(0);

            }
        }
    }

    public static String[] getFileContents(String fileName, String folder) {
        String[] contents = null;
        int length = 0;

        try {
            String folderName = "/" + folder + "/";
            InputStream input = Game.class.getResourceAsStream(folderName + fileName);
            if (input == null) { //Fall back to the class loader
                // The fallback looks up the bare file name without the folder prefix, through the
                // class loader's root.
                input = Game.class.getClassLoader().getResourceAsStream(fileName);
            }

            BufferedReader in = new BufferedReader(new InputStreamReader(input));

            // The mark limit is counted in characters, so the reset below only works while the
            // file is shorter than Short.MAX_VALUE characters. A longer file makes reset throw,
            // and the catch then returns null.
            in.mark(Short.MAX_VALUE); //Allows the reader to be rewound after counting the lines
            while (in.readLine() != null) { //Count the lines
                length++;
            }
            in.reset(); //Rewind

            contents = new String[length];

            for (int i = 0; i < length; i++) {
                contents[i] = in.readLine();
            }

            in.close();

            return contents;

        } catch (Exception e) {
            System.out.println("File Input Error");
        }

        return contents;
    }

    public static int getRandomNumber(int min, int max) {

        // Both ends are included. For example, (1, 2) gives 1 or 2.
        return min + (int) (Math.random() * ((max - min) + 1));
    }

    /** The entry point into our game. This method will create the container (frame) for the game
     * and start the game running */
    public static void main(String[] args) {
        new Game();



    }
}
