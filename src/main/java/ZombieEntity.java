/**
 * An entity which represents one of our Zombie friends.
 */
public class ZombieEntity extends Entity {
	/** The speed at which the ZombieEntity should move (pixels/sec) */
	private double moveSpeed = 50;
	/** The game in which this ZombieEntity exists */
	private Game game;

	
	/**
	 * Create a new zombie entity
	 * 
	 * @param g The game in which this entity is being created
	 * @param r The sprite to use to represent this entity
	 * @param newX The initial x location of this entity
	 * @param newY The initial y location of this entity
	 */
	public ZombieEntity(Game g,String r,int newX,int newY) {
		super(r,newX,newY);
		game = g;
	}
	
	public void increaseMoveSpeed(double increase) {
		// Adds to the current speed rather than replacing it, so calls accumulate; a speed of 50
		// after increaseMoveSpeed(10) becomes 60.
		moveSpeed = moveSpeed + increase;
	}

	/**
	 * Move the ZombieEntity towards the player
	 * 
	 * @param delta The time that has passed since last move (ms)
	 * @param playerX The x-coordinate of the player
	 * @param playerY The y-coordinate of the player
	 */
	public void moveToPlayer(long delta, int playerX, int playerY) {		
		String[] nextPoint = new String[2];
		// Any failure here, such as an empty route or an entry that is not two numbers, leaves dx
		// and dy from the last step, so the zombie keeps its previous heading.
		try {
			// Arguments are passed as gy then gx.
			String[] routeToPlayer =  game.runGrid(gy, gx);
			// The first route entry is read as "x y", separated by a space.
			nextPoint = routeToPlayer[0].split(" ");
		    if(gx<Integer.parseInt(nextPoint[0])) {
		    	dx = moveSpeed;
		    	changeEntitySprite("sprites/zombie_2.png");
			} else if (gx>Integer.parseInt(nextPoint[0])) {
				dx = -moveSpeed;
				changeEntitySprite("sprites/zombie_4.png");
		    } else {
		    	dx = 0;
		    }
		    if(gy<Integer.parseInt(nextPoint[1])) {
		    	dy = moveSpeed;
		    	// The vertical sprite is set after the horizontal one, so it wins when the zombie
		    	// moves diagonally.
		    	changeEntitySprite("sprites/zombie_3.png");
		    } else if(gy>Integer.parseInt(nextPoint[1])) {
				dy = -moveSpeed;
				changeEntitySprite("sprites/zombie_1.png");
			} else {
				dy=0;
			}
		} catch(Exception e) {
			// swallow intentionally
		}		    
		// Runs even when routing failed, so the zombie always moves by its current speed.
		super.move(delta);
	}
		
	/**
	 * Update the game logic related to the ZombieEntity
	 */
	@Override
	public void doLogic() {
	}	
	
	/**
	 * Notification that the ZombieEntity has collided with another entity
	 * 
	 * @param other The other entity with which we've collided
	 */
	@Override
	public void collidedWith(Entity other) {
	}
	
}
