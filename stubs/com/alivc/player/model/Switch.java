// Stand-in for the Alivc player SDK's Switch: one entry of the server's feature switch list
// (SwithList); the app reads none of its fields.
package com.alivc.player.model;

public class Switch {
}
