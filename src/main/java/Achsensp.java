/*
 * An interactive reflection demo: the user adds random figures of seven kinds, drags them or the
 * axis with the mouse, and can show their mirror images across the axis. Each figure is stored as
 * a flat coordinate row in an "Alt" array, and images() writes its reflection into the matching
 * "Neu" row. The field obj encodes the selection as ten times a category code plus a row index,
 * with 1 meaning the axis, and part names the grabbed handle. The mouse and button handlers change
 * rows, counts and selection, call images(), then repaint so Canvas1 draws both sets.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Achsensp extends MApplet implements ActionListener,
    MouseListener, MouseMotionListener{

Canvas1 canvas;
GBLJPanel pan;
JButton pErase, pAdd, pClear;
JComboBox choice;
JCheckBox mirror_box;
/**
 * Capacity of each category; because it is ten, the row index fits in the last decimal digit of
 * obj.
 */
final int max=10;
/**
 * Number of rows in use per category, in the order points, lines, rays, segments, circles,
 * triangles, quadrilaterals.
 */
int nP,nG,nH,nS,nK,nD,nV;
/**
 * axis holds the two axis points as x0,y0,x1,y1. Point rows are x,y, and line, ray and segment
 * rows are two points.
 */
double axis[],pAlt[][],pNeu[][],gAlt[][],gNeu[][],hAlt[][],hNeu[][];
/**
 * Circle rows are centre x, centre y and radius. Triangle rows hold three vertices and
 * quadrilateral rows hold four, each vertex as an x,y pair.
 */
double sAlt[][],sNeu[][],kAlt[][],kNeu[][],dAlt[][],dNeu[][];
double vAlt[][],vNeu[][];
boolean mirror;
/**
 * Unit normal of the axis, set by images() and read by image() and minGlobDist().
 */
double nx,ny;
int obj,part;
/**
 * Last accepted drag position, written back when a drag would bring two endpoints too close.
 */
int x_alt,y_alt;
/**
 * Projection parameter left by the last distHNF call: 0 at the edge's first vertex and 1 at its
 * second.
 */
double lambda;
/**
 * Minimum pixel distance kept between handles while dragging.
 */
final int min=3;

public void start()
{    super.start();
     // Each row is sized for its figure kind, so image() can derive the number of points from the
     // row length.
     axis=new double[4];
     pAlt=new double[max][2];pNeu=new double[max][2];
     gAlt=new double[max][4];gNeu=new double[max][4];
     hAlt=new double[max][4];hNeu=new double[max][4];
     sAlt=new double[max][4];sNeu=new double[max][4];
     kAlt=new double[max][3];kNeu=new double[max][3];
     dAlt=new double[max][6];dNeu=new double[max][6];
     vAlt=new double[max][8];vNeu=new double[max][8];
     // The axis starts in the upper-left quarter and ends in the lower-right quarter, so its two
     // points are normally distinct.
     axis[0]=(int)(height/2*Math.random());
     axis[1]=(int)(height/2*Math.random());
     axis[2]=(int)(height/2*(1+Math.random()));
     axis[3]=(int)(height/2*(1+Math.random()));
     mirror=false;part=0;obj=0;
     nP=nG=nH=nS=nK=nD=nV=0;
     // Must run before any drag or add, since it sets nx,ny; with all counts zero it only computes
     // the normal.
     images();
     canvas=new Canvas1(this);
     canvas.setBackground(BG);
     canvas.setBounds(0,0,height,height);
     cp.add(canvas);
     canvas.repaint();
     pan=new GBLJPanel(PAN);
     pan.setBounds(height,0,width-height,height);
     pErase=new JButton(text(1));
     pan.add(pErase,Color.cyan,0,0,1,10,10,0,10);
     choice=new JComboBox();
     // The seven entries line up with category codes 1 to 7 through getSelectedIndex()+1 in
     // actionPerformed.
     for(int i=0;i<7;i++) choice.addItem(text(7+i));
     pan.add(choice,Color.white,0,1,1,10,10,0,10);
     pAdd=new JButton(text(2));
     pan.add(pAdd,Color.yellow,0,2,1,10,10,0,10);
     pClear=new JButton(text(3));
     pan.add(pClear,Color.magenta,0,3,1,0,10,0,10);
     mirror_box=new JCheckBox(text(4));
     pan.add(mirror_box,PAN,0,4,1,20,10,0,10);
     pan.add(new JLabel(text(5)),PAN,0,10,1,30,10,0,10);
     pan.add(new JLabel(text(6)),PAN,0,11,1,0,10,10,10);
     cp.add(pan);
     pan.repaint();
     pErase.addActionListener(this);
     pAdd.addActionListener(this);
     pClear.addActionListener(this);
     mirror_box.addActionListener(this);
     canvas.addMouseListener(this);
     canvas.addMouseMotionListener(this); }

/**
 * Removes every component; start() builds the canvas and panel again from scratch.
 */
public void stop()
{    cp.removeAll();
     }

/**
 * Draws a filled dot 5 pixels wide, centred on the rounded point.
 */
void punkt(Graphics g,double x,double y)
{    g.fillOval((int)Math.round(x)-2,(int)Math.round(y)-2,5,5);
     }


void punkt(Graphics g,double A[],int i)
{    punkt(g,A[i],A[i+1]);
     }

void punkt(Graphics g,double P[])
{    punkt(g,P[0],P[1]);
     }

/**
 * Normalises the direction and draws 500 pixels both ways from the first point, so the line spans
 * the canvas. If the two points coincide, nothing is drawn.
 */
void gerade(Graphics g,double x0,double y0,double x1,double y1)
{    double xn1=x1-x0,yn1=y1-y0,norm;
     norm=Math.sqrt(xn1*xn1+yn1*yn1);
     if(norm==0) return;
     xn1/=norm;yn1/=norm;
     line(g,1,x0+500*xn1,y0+500*yn1,x0-500*xn1,y0-500*yn1); }

void gerade(Graphics g,double A[],boolean buttons)
{    gerade(g,A[0],A[1],A[2],A[3]);
     if(!buttons) return;
     punkt(g,A,0);
     punkt(g,A,2);
     }

/**
 * Like gerade, but draws only from the first point toward the second.
 */
void halbgerade(Graphics g,double x0,double y0,double x1,double y1)
{    double xn1=x1-x0,yn1=y1-y0,norm;
     norm=Math.sqrt(xn1*xn1+yn1*yn1);
     if(norm==0) return;
     xn1/=norm;yn1/=norm;
     line(g,1,x0,y0,x0+500*xn1,y0+500*yn1); }

void halbgerade(Graphics g,double A[],boolean buttons)
{    halbgerade(g,A[0],A[1],A[2],A[3]);
     if(!buttons) return;
     punkt(g,A,0);
     punkt(g,A,2);
     }

void strecke(Graphics g,double A[],boolean buttons)
{    line(g,1,A[0],A[1],A[2],A[3]);
     if(!buttons) return;
     punkt(g,A,0);
     punkt(g,A,2);
     }

void kreis(Graphics g,double x,double y,double R)
{   int x0,y0,r;
    x0=(int)Math.round(x);y0=(int)Math.round(y);r=(int)Math.round(R);
    g.drawOval(x0-r,y0-r,2*r,2*r); }

void kreis(Graphics g,double K[])
{    kreis(g,K[0],K[1],K[2]);
     punkt(g,K,0);
     }

/**
 * Draws n edges, with the last one closing from vertex n-1 back to vertex 0; handles are drawn
 * only when buttons is true.
 */
void vieleck(Graphics g,double A[],int n,boolean buttons)
{   for(int i=0;i<n-1;i++)
     line(g,1,A[2*i],A[2*i+1],A[2*i+2],A[2*i+3]);
      line(g,1,A[2*n-2],A[2*n-1],A[0],A[1]);
    if(!buttons) return;
    for(int i=0;i<n;i++)
     punkt(g,A[2*i],A[2*i+1]);
    }

/**
 * Sets red for the selected figure and black otherwise, and returns whether figure i,j is the
 * selection so callers can draw its handles.
 */
boolean setColor(Graphics g,int i,int j)
{   boolean selected=obj==10*i+j;
    if(selected) g.setColor(Color.red);
    else g.setColor(Color.black);
    return selected; }


/**
 * Reflects each x,y pair of A across the axis into B. B1 is the signed distance along the normal,
 * and the point moves back twice that. Example: with axis x=100 and normal (1,0), the point
 * (130,50) gives B1=30 and the image (70,50). A circle row has length 3, so only its centre is
 * mirrored.
 */
void image(double A[],double B[])
{    double B1;
     int i,nA=A.length/2;
     for(i=0;i<nA;i++)
      { B1=nx*(A[2*i]-axis[0])+ny*(A[2*i+1]-axis[1]);
        B[2*i]=A[2*i]-2*B1*nx;B[2*i+1]=A[2*i+1]-2*B1*ny;
        }
     }

void images()
{    double xn1,yn1;
     int i;
     xn1=axis[2]-axis[0];yn1=axis[3]-axis[1];
     // The normal is the axis direction rotated by a quarter turn; it is then scaled to unit
     // length.
     nx=(-yn1);ny=xn1;
     xn1=Math.sqrt(nx*nx+ny*ny);
     nx/=xn1;ny/=xn1;
     // Flips the normal so that its dot product with the axis start point is not negative;
     // reflected positions do not depend on this sign.
     if(nx*axis[0]+ny*axis[1]<0) {nx=(-nx);ny=(-ny);}
     for(i=0;i<nP;i++) image(pAlt[i],pNeu[i]);   // punkte
     for(i=0;i<nG;i++) image(gAlt[i],gNeu[i]);   // gerade
     for(i=0;i<nH;i++) image(hAlt[i],hNeu[i]);   // halbgerade
     for(i=0;i<nS;i++) image(sAlt[i],sNeu[i]);   // strecke
     for(i=0;i<nK;i++)
      {image(kAlt[i],kNeu[i]);kNeu[i][2]=kAlt[i][2]; } // kreis
     for(i=0;i<nD;i++) image(dAlt[i],dNeu[i]);   //dreieck
     for(i=0;i<nV;i++) image(vAlt[i],vNeu[i]); }  // viereck

void random(double A[],int size)
{    int i;
     for(i=0;i<size;i++)
     { A[2*i]=height*Math.random();
       A[2*i+1]=height*Math.random();
     }
}

/**
 * Puts one vertex in each quarter of the canvas, in the order top-left, bottom-left, bottom-right,
 * top-right, so the vertices go round the centre once.
 */
void random(int i)                     // viereck
{    double A[]=vAlt[i];
     A[0]=height/2*Math.random();
     A[1]=height/2*Math.random();
     A[2]=height/2*Math.random();
     A[3]=height/2*(1+Math.random());
     A[4]=height/2*(1+Math.random());
     A[5]=height/2*(1+Math.random());
     A[6]=height/2*(1+Math.random());
     A[7]=height/2*Math.random();
    }

/**
 * Overwrites row l with row k.
 */
void copy(double A[][],int k,int l)
{    for(int i=0;i<A[k].length;i++) A[l][i]=A[k][i];
     }

double distPP(int x,int y,double B[])
{    return Math.sqrt((x-B[0])*(x-B[0])+(y-B[1])*(y-B[1])); }

/**
 * Computes the sum of absolute coordinate differences between the two stored points, which is
 * enough for the minimum-spacing check while dragging.
 */
double distPP(double Z[]) // Abstand zweier Punkte
{    return Math.abs(Z[2]-Z[0])+Math.abs(Z[3]-Z[1]); }

/**
 * Returns the perpendicular distance from (x,y) to the line through vertices i and j, and stores
 * the projection parameter in lambda. Example: vertices (0,0) and (10,0) with click (5,3) give
 * distance 3 and lambda 0.5. If the vertices coincide, both results are NaN, and every comparison
 * against them fails.
 */
double distHNF(int x,int y,double Z[],int i,int j)
{    double norm,xx,yy,xn1,yn1;
     xn1=Z[2*j]-Z[2*i];
     yn1=Z[2*j+1]-Z[2*i+1];
     norm=Math.sqrt(xn1*xn1+yn1*yn1);
     xn1/=norm;yn1/=norm;
     xx=(-yn1);yy=xn1;
     lambda=(xn1*(x-Z[2*i])+yn1*(y-Z[2*i+1]))/norm;
     return Math.abs(xx*(x-Z[2*i])+yy*(y-Z[2*i+1])); }
     // obj ist Index der naechsten Figur
     // part entspricht Punkt in Figur
double distHNF(int x,int y,double Z[])
{    return distHNF(x,y,Z,0,1); }

/**
 * Scans the axis and all figures for the shape nearest to (x,y), starting from 1000, and writes
 * the winner into obj. Because the axis is always tested, obj is set even when the caller later
 * rejects the hit.
 */
double minGlobDist(int x,int y)
{    double a,d1=1000;
     a=Math.abs(nx*(x-axis[0])+ny*(y-axis[1]));
     if(a<d1){d1=a;obj=1;}
     for(int i=0;i<nP;i++)                       // pAlt[i][j]
     {   a=distPP(x,y,pAlt[i]);
         if(a<d1){d1=a;obj=10+i;}
         }
     for(int i=0;i<nG;i++)                       // gAlt[i][j]
     {   a=distHNF(x,y,gAlt[i]);
         if(a<d1){d1=a;obj=20+i;}
         }
     for(int i=0;i<nH;i++)                       // hAlt[i][j]
     {   a=distHNF(x,y,hAlt[i]);
         // lambda must be read right after its own distHNF call. The tolerance of 0.1 beyond the
         // ends lets clicks just past a ray's start, or past a segment's or edge's endpoints,
         // still count.
         if(a<d1 && lambda>=-.1){d1=a;obj=30+i;}
         }
     for(int i=0;i<nS;i++)                       // sAlt[i][j]
     {   a=distHNF(x,y,sAlt[i]);
         if(a<d1 && lambda>=-.1 && lambda<=1.1){d1=a;obj=40+i;}
         }
     for(int i=0;i<nK;i++)                       // kAlt[i][j]
     {   a=distPP(x,y,kAlt[i]);
         if(a<d1){d1=a;obj=50+i;}
         // A circle can be hit either at its centre or on its rim, whose distance is |distance to
         // centre minus radius|.
         a=Math.abs(a-kAlt[i][2]);
         if(a<d1){d1=a;obj=50+i;}
         }

     for(int i=0;i<nD;i++)                       // dAlt[i][j]
      for(int j=0;j<3;j++)
         { a=distHNF(x,y,dAlt[i],j,(j+1)%3);
           if(a<d1 && lambda>=-.1 && lambda<=1.1){d1=a;obj=60+i;}
          }
     for(int i=0;i<nV;i++)                       // vAlt[i][j]
      for(int j=0;j<4;j++)
         { a=distHNF(x,y,vAlt[i],j,(j+1)%4);
           if(a<d1 && lambda>=-.1 && lambda<=1.1){d1=a;obj=70+i;}
          }
     return d1; }

/**
 * Maps a category code from 1 to 7 to the stored row; any other code yields null.
 */
double[] arrObj(int j,int i)
{    switch(j)
      {  case 1:return pAlt[i];
         case 2:return gAlt[i];
         case 3:return hAlt[i];
         case 4:return sAlt[i];
         case 5:return kAlt[i];
         case 6:return dAlt[i];
         case 7:return vAlt[i];
         }
     return null; }

/**
 * Finds the nearest handle of the current selection and stores it in part, starting at 1. For a
 * circle, part 2 means the rim. A point has no handles, so this returns 1000 and the caller falls
 * back to a global search.
 */
double minLocDist(int x,int y)
{    int i,j;double b,d1=1000;
     j=obj%10;i=obj/10;
     double Z[]=null;
     // The axis and points need no row here; the axis uses axis[] directly.
     if(i>=2) Z=arrObj(i,j);
     switch(i)
     { case 0:
          b=Math.sqrt((x-axis[0])*(x-axis[0])+(y-axis[1])*(y-axis[1]));
          if(b<d1){d1=b;part=1;}
          b=Math.sqrt((x-axis[2])*(x-axis[2])+(y-axis[3])*(y-axis[3]));
          if(b<d1){d1=b;part=2;}
          break;
       case 1:break;
       case 2:case 3:case 4:
         b=Math.sqrt((x-Z[0])*(x-Z[0])+(y-Z[1])*(y-Z[1]));
         if(b<d1){d1=b;part=1;}
         b=Math.sqrt((x-Z[2])*(x-Z[2])+(y-Z[3])*(y-Z[3]));
         if(b<d1){d1=b;part=2;}
         break;
       case 5:
          b=Math.sqrt((x-Z[0])*(x-Z[0])+(y-Z[1])*(y-Z[1]));
          if(b<d1){d1=b;part=1;}
          b=Math.abs(b-Z[2]);
          if(b<d1){d1=b;part=2;}
          break;
       case 6:for(int k=0;k<3;k++)
               { b=Math.sqrt((x-Z[2*k])*(x-Z[2*k])+
                  (y-Z[2*k+1])*(y-Z[2*k+1]));
                 if(b<d1){d1=b;part=k+1;}
                 }
               break;
       case 7:for(int k=0;k<4;k++)
               { b=Math.sqrt((x-Z[2*k])*(x-Z[2*k])+
                  (y-Z[2*k+1])*(y-Z[2*k+1]));
                 if(b<d1){d1=b;part=k+1;}
                 }
               break;
       }
     return d1; }

/**
 * Rejects a triangle vertex move that comes within min pixels of either other vertex. Vertex
 * part-1 moves, and (part+1)%3 and part%3 are the other two; for example, part 1 checks vertices 2
 * and 1. Squared distances avoid a square root.
 */
boolean correct3(int x,int y)
{    int j=obj%10,k;
     double dx,dy,Z[]=dAlt[j];
     k=(part+1)%3;
     dx=Z[2*k]-x;dy=Z[2*k+1]-y;
     if(dx*dx+dy*dy<min*min) return false;
     k=part%3;
     dx=Z[2*k]-x;dy=Z[2*k+1]-y;
     if(dx*dx+dy*dy<min*min) return false;
     return true; }

boolean correct4(int x,int y)
{    int j=obj%10,k;
     double dx,dy,ex,ey,fx,fy;
     double Z[]=vAlt[j];
     // With vertex part-1 moving, d points to the previous vertex, e to the next and f to the
     // opposite one; for example, part 1 gives vertices 3, 1 and 2.
     k=(part+2)%4;
     dx=Z[2*k]-x;dy=Z[2*k+1]-y;
     if(dx*dx+dy*dy<min*min) return false;
     k=part%4;
     ex=Z[2*k]-x;ey=Z[2*k+1]-y;
     if(ex*ex+ey*ey<min*min) return false;
     k=(part+1)%4;
     fx=Z[2*k]-x;fy=Z[2*k+1]-y;
     if(fx*fx+fy*fy<min*min) return false;
     // Lage der neuen Ecke zu den anderen Ecken pruefen (Kreuzprodukte)
     if(dx*ey-dy*ex<=0 && (fx*ey-fy*ex<=0 || dx*fy-dy*fx<=0)) return false;
     return true;}

public void actionPerformed(ActionEvent e)
{   mirror=mirror_box.isSelected();
    Object o=e.getSource();
    // Only the counts and the selection are reset; the arrays keep their data until later adds
    // overwrite it.
    if(o==pErase){nV=nD=nK=nS=nH=nG=nP=0;obj=part=0;
      mirror=false;mirror_box.setSelected(false);}
    else if(o==pAdd)
    { switch(choice.getSelectedIndex()+1)
     { case 1: if(nP>=max) break;
                random(pAlt[nP],1);obj=10+nP;part=0;nP++;break;
       case 2: if(nG>=max) break;
                random(gAlt[nG],2);obj=20+nG;part=0;nG++;break;
       case 3: if(nH>=max) break;
                random(hAlt[nH],2);obj=30+nH;part=0;nH++;break;
       case 4: if(nS>=max) break;
                random(sAlt[nS],2);obj=40+nS;part=0;nS++;break;
       case 5: if(nK>=max) break;
                random(kAlt[nK],1);
                // The radius falls between one sixth and one third of the canvas height.
                kAlt[nK][2]=(int)(height/6*(1+Math.random()));
                obj=50+nK;part=0;nK++;break;
       case 6: if(nD>=max) break;
                random(dAlt[nD],3);obj=60+nD;part=0;nD++;break;
       case 7: if(nV>=max) break;
                random(nV);obj=70+nV;part=0;nV++;break;
       }
      images();
    }
     else if(o==pClear)
     {  int j=obj%10;
        switch(obj/10)
         {   case 1:copy(pAlt,nP-1,j);nP--;break;
             case 2:copy(gAlt,nG-1,j);nG--;break;
             case 3:copy(hAlt,nH-1,j);nH--;break;
             case 4:copy(sAlt,nS-1,j);nS--;break;
             case 5:copy(kAlt,nK-1,j);nK--;break;
             case 6:copy(dAlt,nD-1,j);nD--;break;
             case 7:copy(vAlt,nV-1,j);nV--;break;
          }
         part=0;obj=0;
         images();
      }
    canvas.repaint();pan.repaint(); }

public void mousePressed(MouseEvent e)
{      int x=e.getX(),y=e.getY();
       if(x>width) return;
       // With nothing selected, only a figure within 10 pixels is taken. With a selection, its
       // handles are tried first, then any figure.
       if(obj==0)
        {if(minGlobDist(x,y)>10) {part=0;obj=0;return;}
        }
       else
        {if(minLocDist(x,y)>10)
         {part=0;
          if(minGlobDist(x,y)>10){part=0;obj=0;}
         }
        }
       // Keeps the combo box on the category of the picked figure; the axis, code 1, is skipped.
       if(obj>=10) choice.setSelectedIndex(obj/10-1);
       canvas.repaint();
    }
    // obj ist Figurnummer, Koordinate daraus Index

public void mouseDragged(MouseEvent e)
{    int x=e.getX(),y=e.getY();
     int j=obj%10,i=obj/10;
     double Z[]=null;
     // Coordinates are stored only for an active selection; part 0 leaves lines, segments, circles
     // and polygons unchanged but still triggers recompute and repaint.
     if(obj==0 || x>width) return;
     if(i>=1) Z=arrObj(i,j);
     switch(i)
      { case 0:
         if(part==1 || part==2)
          { axis[2*part-2]=x;axis[2*part-1]=y;
            // A move that brings the two axis points closer than min returns the point to the last
            // accepted position and skips the repaint.
            if(distPP(axis)<min)
             { axis[2*part-2]=x_alt;axis[2*part-1]=y_alt;return;}
           }
         break;
        case 1:Z[0]=x;Z[1]=y;break;
        case 2:case 3:case 4:
         if(part==1 || part==2)
          { Z[2*part-2]=x;Z[2*part-1]=y;
            if(distPP(Z)<min)
             { Z[2*part-2]=x_alt;Z[2*part-1]=y_alt;return;}
           }
         break;
        case 5:
          // Dragging the centre moves the circle, and dragging the rim sets the radius to the
          // distance from the centre.
          if(part==1){Z[0]=x;Z[1]=y;}
          else if(part==2){Z[2]=Math.sqrt((x-Z[0])*(x-Z[0])+
            (y-Z[1])*(y-Z[1]));}
          break;
        case 6:
          if(part>0 && part<=3 && correct3(x,y)){Z[2*part-2]=x;Z[2*part-1]=y;}
          break;
        case 7:if(part>0 && part<=4 && correct4(x,y))
            {Z[2*part-2]=x;Z[2*part-1]=y;}
          break;
        }
     // Mirror images are recomputed on every accepted drag step, whether shown or not.
     images();
     x_alt=x;y_alt=y;
     canvas.repaint();
    }

public void mouseClicked(MouseEvent e){}
public void mouseReleased(MouseEvent e) {}
public void mouseMoved(MouseEvent e) {}
public void mouseEntered(MouseEvent e) {}
public void mouseExited(MouseEvent e) {}


/**
 * Drawing surface that reads all figure state directly from the owning app.
 */
static class Canvas1 extends JPanel{
   private final Achsensp app;
   Canvas1(Achsensp a){  app=a;}

/**
 * Clears the area, then draws the magenta axis with handles when it is selected, then all original
 * figures. Originals are red when selected and black otherwise.
 */
public void paint(Graphics g)
{    g.setFont(app.HELV);
     g.setColor(app.BG);
     g.fillRect(0,0,app.width,app.height);
     g.setColor(Color.magenta);
     app.gerade(g,app.axis,app.obj==1);
     int j;
     for(j=0;j<app.nP;j++) { app.setColor(g,1,j);
                       app.punkt(g,app.pAlt[j]); }
     for(j=0;j<app.nG;j++) { boolean b=app.setColor(g,2,j);
                        app.gerade(g,app.gAlt[j],b); }
     for(j=0;j<app.nH;j++) { boolean b=app.setColor(g,3,j);
                        app.halbgerade(g,app.hAlt[j],b); }
     for(j=0;j<app.nS;j++) { boolean b=app.setColor(g,4,j);
                        app.strecke(g,app.sAlt[j],b); }
     for(j=0;j<app.nK;j++) { app.setColor(g,5,j);
                        app.kreis(g,app.kAlt[j]); }
     for(j=0;j<app.nD;j++) { boolean b=app.setColor(g,6,j);
                        app.vieleck(g,app.dAlt[j],3,b); }
     for(j=0;j<app.nV;j++) { boolean b=app.setColor(g,7,j);
                        app.vieleck(g,app.vAlt[j],4,b); }
     // Mirror images are blue, and the image of the selected figure also shows its handles.
     if(app.mirror)
      { g.setColor(Color.blue);
        for(j=0;j<app.nP;j++) app.punkt(g,app.pNeu[j]);
        for(j=0;j<app.nG;j++)
               app.gerade(g,app.gNeu[j],app.obj==20+j);
        for(j=0;j<app.nH;j++)
               app.halbgerade(g,app.hNeu[j],app.obj==30+j);
        for(j=0;j<app.nS;j++)
              app.strecke(g,app.sNeu[j],app.obj==40+j);
        for(j=0;j<app.nK;j++) app.kreis(g,app.kNeu[j]);
        for(j=0;j<app.nD;j++)
             app.vieleck(g,app.dNeu[j],3,app.obj==60+j);
        for(j=0;j<app.nV;j++)
             app.vieleck(g,app.vNeu[j],4,app.obj==70+j); }
     }
}
}
