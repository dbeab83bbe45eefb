/**
 * An entity representing a shot fired by the player
 */
public class ShotEntity extends Entity {
	/** The speed at which the player's shot moves */
	private double moveSpeed = 2000;
	/** The game in which the entity exists */
	private Game game;
	protected int gx, gy;
	/** True if this shot has been "used", i.e. hit a zombie */
	private boolean used = false;
	private boolean zombieDead = false;

	/**
	 * Create a new shot from the player
	 * 
	 * @param g The game in which the shot has been created
	 * @param r The sprite representing this shot
	 * @param newX The initial x location of the shot
	 * @param newY The initial y location of the shot
	 * @param shotAngle The angle at which the shot travels
	 */
	public ShotEntity(Game g,String r,int newX,int newY,float shotAngle) {
		super(r,newX,newY);
		
		game = g;
		
		// split the shot's speed into horizontal and vertical components
		dx = moveSpeed * Math.cos(shotAngle);
		// Math.cos and Math.sin take radians, so an angle of 0 gives dx 2000 and dy 0, moving
		// straight right.
		dy = moveSpeed * Math.sin(shotAngle);

	}

	public void setZombieDead() {
		zombieDead = true;
	}
	
	/**
	 * Notification that this shot has collided with another entity
	 * 
	 * @param other The other entity
	 */
	@Override
	public void collidedWith(Entity other) {
		// prevents double kills, if we've already hit something,
		// don't collide
		if (used) {
			return;
		}
		// if we've hit a zombie, report the hit and remove it once it is dead
		if (other instanceof ZombieEntity) {
			// remove affected entities
			game.removeEntity(this);
			
			// zombieDead is read only after the hit is reported, so a setZombieDead call made
			// while the hit is reported takes effect for this same shot.
			game.notifyZombieHit(other, this);
			// The zombie is removed and the count updated only when it is marked dead; otherwise
			// it stays in play after the hit.
			if (zombieDead){
				game.removeEntity(other);
				game.updateZombieCount();
			}
			// prevent further collisions with this shot
			used = true;
		}
	}
}
