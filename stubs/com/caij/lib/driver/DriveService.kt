// Stand-in for the maker's own drive library, which can't be had.
package com.caij.lib.driver

interface DriveService
