// Stand-in for the server list plugin's status response.
package net.minecrell.serverlistplus.bukkit.core.status;

public class StatusResponse {
}
