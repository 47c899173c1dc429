/*
 * Immutable event made of a required payload and a priority, compared by value. The Integer code
 * passed to the constructor is discarded, so equals, hashCode and toString all ignore it.
 */
package unnamed;

public final class Event{
    public final Object payload;
    public final EventPriority priority;

    public Event(Integer code, Object payload, EventPriority priority){
        // Only the payload is checked. A null payload throws NullPointerException with the message
        // "Null payload".
        if(payload != null) {
            this.payload = payload;
            this.priority = priority;
        } else {
            throw new NullPointerException("Null payload");
        }
    }

    @Override
    public boolean equals(Object o){
        if(o == this){
            return true;
        } else if(o instanceof Event){
            Event event = (Event)o;
            return this.payload.equals(event.payload) && this.priority.equals(event.priority);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The code is never kept, so its share of the hash is the constant for a null code.
        return (0xd5009d89 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        // The code is printed as null because it is never stored.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
